/*
 * Binds an item summary row with two text views, a thumbnail, an amount text and a status image
 * under a ConstraintLayout root. inflate creates the row against a parent, may attach it, and
 * passes it to bind. bind tries the five ids in a fixed order and leaves the labelled block at the
 * first null lookup, so the exception names exactly that id. It constructs the holder only when
 * all five views were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the item summary layout.
 */
public final class ItemSummaryBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView primaryText;

  public final MaterialTextView secondaryText;

  public final ImageView thumbnail;

  public final MaterialTextView amount;

  public final ImageView status;

  private ItemSummaryBinding(ConstraintLayout rootView, MaterialTextView primaryText,
      MaterialTextView secondaryText, ImageView thumbnail,
      MaterialTextView amount, ImageView status) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.thumbnail = thumbnail;
    this.amount = amount;
    this.status = status;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row's own root, which bind needs,
    // rather than the parent it would return when attaching.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSummaryBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.primary_text;
      MaterialTextView primaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondary_text;
      MaterialTextView secondaryText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.item_summary_thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.amount;
      MaterialTextView amount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The status field is filled from the row_icon id, and that view must be an ImageView in
      // this layout for the cast to succeed.
      id = R.id.row_icon;
      ImageView status = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reaching this return means every lookup above was non-null, so none of the five public
      // view fields is ever null.
      return new ItemSummaryBinding((ConstraintLayout) rootView, primaryText, secondaryText,
          thumbnail, amount, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
