/*
 * Binds the two_text layout: two MaterialTextView children under a LinearLayout root. inflate
 * builds R.layout.two_text and calls bind. bind looks up first_text and then second_text, and
 * throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

public final class TwoTextBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  private TwoTextBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters; attaching is the separate addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.two_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.first_text;
      MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both texts are found.
      return new TwoTextBinding((LinearLayout) rootView, firstText, secondText);
    }
    // If first_text is missing, second_text is never looked up and the message names first_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
