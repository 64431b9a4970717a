/*
 * Binds the views of a list item layout that is already inflated. bind looks up five children by
 * id under the given root, in a fixed order, and returns them as public fields next to the private
 * root. There is no inflate method here, so callers inflate the item themselves and pass its root
 * in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

/**
 *
 * RecyclerView item layout view binding.
 */
public final class ListItemBinding2 {
  /**
   * The root passed to bind, cast to ConstraintLayout; a root of another class throws
   * ClassCastException at that cast.
   */
  @NonNull
  private final ConstraintLayout rootConstraint;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final MaterialTextView captionText;

  @NonNull
  public final LinearLayout itemContainer;

  /**
   * Bound only; nothing here sets an adapter or layout manager on this list.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ImageView itemImage;

  private ListItemBinding2(@NonNull ConstraintLayout rootConstraint,
      @NonNull AppCompatButton actionButton, @NonNull MaterialTextView captionText,
      @NonNull LinearLayout itemContainer, @NonNull RecyclerView itemList,
      @NonNull ImageView itemImage) {
    this.rootConstraint = rootConstraint;
    this.actionButton = actionButton;
    this.captionText = captionText;
    this.itemContainer = itemContainer;
    this.itemList = itemList;
    this.itemImage = itemImage;
  }

  @NonNull
  public static ListItemBinding2 bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup's id, so later
    // lookups are skipped and only the first missing id is reported.
    missingId: {
      id = R.id.add_involved_button;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.participants_text;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.participants_text_area;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.participants_text_recycler_view;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.participants_type_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      return new ListItemBinding2((ConstraintLayout) rootView, actionButton, captionText,
          itemContainer, itemList, itemImage);
    }
    // getResourceName yields the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
