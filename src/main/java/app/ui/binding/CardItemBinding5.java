/*
 * Holds typed references to the card item layout's title, two further text views and thumbnail
 * under a CardView root. inflate creates the view tree from R.layout.card_item and hands it to
 * bind. bind looks up each required child by ID in a fixed order and either builds the instance or
 * throws, naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import me.co.talderia.cosmetics.R;

import androidx.viewbinding.ViewBindings;

public final class CardItemBinding5 {
  private final CardView root;

  public final AppCompatTextView titleText;

  public final AppCompatTextView price;

  public final AppCompatTextView oldPrice;

  public final ImageView thumbnail;

  private CardItemBinding5(CardView root, AppCompatTextView titleText,
      AppCompatTextView subtitleText, AppCompatTextView dateText, ImageView thumbnail) {
    this.root = root;
    this.titleText = titleText;
    // The field named price receives the view found under R.id.cardSubtitleText, and oldPrice
    // below receives the one under R.id.cardDateText; callers reach those views only through these
    // names.
    this.price = subtitleText;
    this.oldPrice = dateText;
    this.thumbnail = thumbnail;
  }

  public CardView getRoot() {
    return root;
  }

  public static CardItemBinding5 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but false gives the root the parent's layout params without
    // attaching it; attachment happens only below, so a null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardItemBinding5 bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was missing, which the code after the block turns into the error message.
    missingId: {
      id = R.id.cardTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cardSubtitleText;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.cardDateText;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      return new CardItemBinding5((CardView) rootView, titleText, subtitleText, dateText, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
