/*
 * Collects the six required child views of a card list layout for direct field access. bind looks
 * them up one at a time in a fixed order and stops at the first id that yields no view, then
 * reports that id. Otherwise it casts the root to ConstraintLayout and builds the holder through
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the card list layout.
 */
public final class CardListBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView headerText;

  public final RecyclerView cardList;

  public final ImageView banner;

  public final CardView card;

  public final AppCompatTextView nameText;

  public final AppCompatTextView detailText;

  private CardListBinding(ConstraintLayout rootView,
      AppCompatTextView headerText, RecyclerView cardList,
      ImageView banner, CardView card, AppCompatTextView nameText,
      AppCompatTextView detailText) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.cardList = cardList;
    this.banner = banner;
    this.card = card;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  public static CardListBinding bind(View rootView) {
    int id;
    missingId: {
      // The id on each line, not the field name, decides which view a field receives: headerText
      // is filled from name_text here, and nameText further down from header_layout.
      id = R.id.name_text;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.card_list;
      RecyclerView cardList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card_list_card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.header_layout;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new CardListBinding((ConstraintLayout) rootView, headerText, cardList, banner, card,
          nameText, detailText);
    }
    // getResourceName turns the failed id into its full package:type/entry name, for example one
    // ending in id/card_list_card when the card is absent, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
