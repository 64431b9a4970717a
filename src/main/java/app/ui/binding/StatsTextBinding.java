/*
 * Binds the stats_text layout, a ConstraintLayout root, to eight text views named first to eighth.
 * Inflate creates the tree and passes its root to bind. Bind finds the views in the order eighth,
 * fifth, first, fourth, seventh, sixth, third, second. It builds the binding only when all eight
 * exist, and otherwise throws, naming the first absent id. Some field names do not match their
 * ids, as noted at the lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

public final class StatsTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every field is an AppCompatTextView that differs only in name, so type checks cannot catch a
   * reordering in the constructor or in its call.
   */
  @NonNull
  public final AppCompatTextView eighthText;

  @NonNull
  public final AppCompatTextView fifthText;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView fourthText;

  @NonNull
  public final AppCompatTextView seventhText;

  @NonNull
  public final AppCompatTextView sixthText;

  @NonNull
  public final AppCompatTextView thirdText;

  @NonNull
  public final AppCompatTextView secondText;

  /**
   * Argument order mirrors the lookup order in bind, not numeric order.
   */
  private StatsTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView fifthText,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView fourthText,
      @NonNull AppCompatTextView seventhText, @NonNull AppCompatTextView sixthText,
      @NonNull AppCompatTextView thirdText, @NonNull AppCompatTextView secondText) {
    this.rootView = rootView;
    this.eighthText = eighthText;
    this.fifthText = fifthText;
    this.firstText = firstText;
    this.fourthText = fourthText;
    this.seventhText = seventhText;
    this.sixthText = sixthText;
    this.thirdText = thirdText;
    this.secondText = secondText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; the root is added to the parent below only on request, with a non-null
    // parent needed then.
    View root = inflater.inflate(R.layout.stats_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsTextBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    // When several ids are missing, only the first in lookup order is reported; if fifth_text and
    // second_text are both absent, the message names fifth_text.
    missingId: {
      id = R.id.eighth_text;
      AppCompatTextView eighthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      AppCompatTextView fifthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      // firstText is found under R.id.text1.
      id = R.id.text1;
      AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.fourth_text;
      AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      AppCompatTextView seventhText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      // sixthText is found under R.id.text3, while thirdText uses third_text below.
      id = R.id.text3;
      AppCompatTextView sixthText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.third_text;
      AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed.
      return new StatsTextBinding((ConstraintLayout) rootView, eighthText, fifthText, firstText,
          fourthText, seventhText, sixthText, thirdText, secondText);
    }
    // The int id of the failed lookup becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
