/*
 * Binds the text_pair_row layout: a LinearLayout root with two MaterialTextViews under the ids
 * first and second. inflate creates the tree and hands it to bind. bind finds first, then second,
 * and throws a NullPointerException naming whichever is absent first. There is no inflater-only
 * overload, so callers pass parent and attachToParent explicitly.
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

public final class TextPairRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView first;

  @NonNull
  public final MaterialTextView second;

  private TextPairRowBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView first,
      @NonNull MaterialTextView second) {
    this.rootView = rootView;
    this.first = first;
    this.second = second;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params; it must be non-null when attachToParent is true,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.text_pair_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairRowBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.first;
      MaterialTextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.second;
      MaterialTextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new TextPairRowBinding((LinearLayout) rootView, first, second);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
