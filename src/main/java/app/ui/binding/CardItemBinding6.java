/*
 * Binds a card layout rooted in a CardView to its label text and cover image. inflate builds the
 * layout and passes its root to bind. bind finds both children by id, checking the label first,
 * and constructs the binding only when both exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class CardItemBinding6 {
  private final CardView rootView;

  public final AppCompatTextView labelText;

  public final ImageView coverImage;

  private CardItemBinding6(CardView rootView, AppCompatTextView labelText, ImageView coverImage) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.coverImage = coverImage;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static CardItemBinding6 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation so that the returned view is the card itself,
    // which bind then casts to CardView.
    View root = inflater.inflate(R.layout.card_item6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding6 bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.card_item2_primary_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with a ClassCastException, even when both
      // children were found.
      return new CardItemBinding6((CardView) rootView, labelText, coverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
