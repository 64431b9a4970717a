/*
 * Binds the two_text_row2 layout, a LinearLayout root, to a header and a sub text view. Inflate
 * builds the tree and passes its root to bind. Bind finds header_txt then text1, and a miss throws
 * with the id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

public final class TwoTextRowBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView headerTxt;

  /**
   * Filled from the view with id text1.
   */
  @NonNull
  public final AppCompatTextView subTxt;

  private TwoTextRowBinding2(@NonNull LinearLayout rootView, @NonNull AppCompatTextView headerTxt,
      @NonNull AppCompatTextView subTxt) {
    this.rootView = rootView;
    this.headerTxt = headerTxt;
    this.subTxt = subTxt;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoTextRowBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.two_text_row2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoTextRowBinding2 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    // Each break skips the constructor with id left at the lookup that failed, so a missing text1
    // reports text1.
    missingId: {
      id = R.id.header_txt;
      AppCompatTextView headerTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView subTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new TwoTextRowBinding2((LinearLayout) rootView, headerTxt, subTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
