/*
 * Wraps the text_view2 layout, whose root is itself a MaterialTextView, so rootView and
 * fullTextView are the same object and bind performs no child lookup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class TextViewBinding2 {
  @NonNull
  private final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView fullTextView;

  private TextViewBinding2(@NonNull MaterialTextView rootView,
      @NonNull MaterialTextView fullTextView) {
    this.rootView = rootView;
    this.fullTextView = fullTextView;
  }

  @NonNull
  public MaterialTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.text_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextViewBinding2 bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is what makes a null root fail instead of
    // yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    MaterialTextView fullTextView = (MaterialTextView) rootView;

    return new TextViewBinding2((MaterialTextView) rootView, fullTextView);
  }
}
