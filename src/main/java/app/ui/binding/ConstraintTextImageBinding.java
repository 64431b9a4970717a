/*
 * Inflates or wraps the constraint_text_image layout and exposes its ConstraintLayout root, two
 * MaterialTextViews, a FrameLayout and an ImageView as final fields. Callers either use inflate,
 * which builds the view tree and then hands it to bind, or call bind on a tree they already hold.
 * bind looks up each child by id, in a fixed order, and throws a NullPointerException naming the
 * first id it cannot find, so a binding is returned only when every field is set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class ConstraintTextImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view under R.id.container_main.
   */
  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  @NonNull
  public final FrameLayout imageText;

  @NonNull
  public final ImageView image;

  private ConstraintTextImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView firstText, @NonNull MaterialTextView secondText,
      @NonNull FrameLayout imageText, @NonNull ImageView image) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.imageText = imageText;
    this.image = image;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater uses parent only to build layout params for
    // root, and the attach is done separately below. A null parent is allowed only when
    // attachToParent is false, because addView is then called on it.
    View root = inflater.inflate(R.layout.constraint_text_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextImageBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.container_main;
      MaterialTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.constraint_text_image_second_text;
      MaterialTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.image_text;
      FrameLayout imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.row_icon;
      // If the view under row_icon is not an ImageView, this assignment throws ClassCastException
      // instead of reporting a missing view.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ConstraintTextImageBinding((ConstraintLayout) rootView, firstText, secondText,
          imageText, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
