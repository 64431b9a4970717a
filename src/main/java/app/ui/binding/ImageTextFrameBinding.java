/*
 * Binds the image_text_frame layout, a FrameLayout root holding an ImageView and a
 * MaterialTextView. inflate creates the tree and passes it to bind. bind finds badge_icon first
 * and text_caption second, and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class ImageTextFrameBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView text;

  private ImageTextFrameBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This is the only inflate overload, so a caller with no parent passes null and false. Passing
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.image_text_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextFrameBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.badge_icon;
      // If the view under this id is not an ImageView, the assignment throws ClassCastException
      // rather than reporting a missing view.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_caption;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextFrameBinding((FrameLayout) rootView, image, text);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
