/*
 * Binds a card item layout and offers only the three-argument inflate, so a parent and an attach
 * flag are always supplied. bind resolves the image, card and caption by id in that order. It
 * breaks out at the first missing one and throws an exception with its resource name; otherwise it
 * wraps the three views together with the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of a card item layout.
 */
public final class ItemCardBinding2 {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final CardView card;

  public final AppCompatTextView caption;

  private ItemCardBinding2(ConstraintLayout rootView, ImageView image,
      CardView card, AppCompatTextView caption) {
    this.rootView = rootView;
    this.image = image;
    this.card = card;
    this.caption = caption;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCardBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent. When attachToParent is false, the caller must add the returned root itself.
    View root = inflater.inflate(R.layout.item_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCardBinding2 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checkable_item_image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_card2_card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.text_caption;
      AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ItemCardBinding2((ConstraintLayout) rootView, image, card, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
