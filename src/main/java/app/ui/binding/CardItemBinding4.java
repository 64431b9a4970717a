/*
 * Binds a view tree whose root is a ConstraintLayout to eight typed child fields: two ImageViews,
 * two CardViews and four AppCompatTextViews. The class inflates nothing itself. bind works on
 * whatever view the caller passes in and reaches the private constructor only after every child
 * has been found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

public final class CardItemBinding4 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final CardView cardFirst;

  @NonNull
  public final AppCompatTextView textFirst;

  @NonNull
  public final CardView cardSecond;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final AppCompatTextView textSecond;

  @NonNull
  public final AppCompatTextView textThird;

  @NonNull
  public final AppCompatTextView textFourth;

  /**
   * Same-typed parameters sit close together, such as cardFirst and cardSecond or the four text
   * views. The argument order in bind must match this list exactly, or views land in the wrong
   * fields without any compile error.
   */
  private CardItemBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
      @NonNull CardView cardFirst, @NonNull AppCompatTextView textFirst,
      @NonNull CardView cardSecond, @NonNull ImageView imageSecond,
      @NonNull AppCompatTextView textSecond, @NonNull AppCompatTextView textThird,
      @NonNull AppCompatTextView textFourth) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.cardFirst = cardFirst;
    this.textFirst = textFirst;
    this.cardSecond = cardSecond;
    this.imageSecond = imageSecond;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.textFourth = textFourth;
  }

  @NonNull
  public static CardItemBinding4 bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id for the error below.
    int id;
    // For example, if image_first is found but card_first is not, the break leaves id at
    // R.id.card_first. The NullPointerException then names that id, and the remaining six views
    // are never looked up.
    missingId: {
      id = R.id.image_first;
      // Each cast throws ClassCastException if the id exists but belongs to a view of another
      // class, so a type change in the layout shows up here rather than as a missing view.
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.card_first;
      CardView cardFirst = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardFirst == null) {
        break missingId;
      }

      id = R.id.text_first;
      AppCompatTextView textFirst = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.card_second;
      CardView cardSecond = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardSecond == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.text_second;
      AppCompatTextView textSecond = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.text_third;
      AppCompatTextView textThird = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.text_fourth;
      AppCompatTextView textFourth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all eight children have been found.
      return new CardItemBinding4((ConstraintLayout) rootView, imageFirst, cardFirst, textFirst,
          cardSecond, imageSecond, textSecond, textThird, textFourth);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
