/*
 * Wraps the constraint_root layout, whose root must be a ConstraintLayout and which has no child
 * views looked up by id. Both inflate overloads end in bind, which only checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.co.talderia.cosmetics.R;

public final class ConstraintRootBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ConstraintRootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintRootBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, and casting null succeeds, so without this check a
    // null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ConstraintRootBinding((ConstraintLayout) rootView);
  }
}
