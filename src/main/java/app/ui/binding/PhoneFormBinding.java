/*
 * Binds the phone_form layout, whose children are a button, heading and subtitle texts, an image,
 * a PhoneLayout from the app's custom views package, and a footer text. There are two inflate
 * overloads: the one-argument form inflates with no parent and no attach, and both end in bind.
 * bind resolves six child ids in order and builds the holder. A missing id ends binding with a
 * NullPointerException naming it, and a view of the wrong class under an id ends it with
 * ClassCastException at that cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;

public final class PhoneFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PhoneLayout phoneLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView footerText;

  private PhoneFormBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton button,
      @NonNull AppCompatTextView titleText, @NonNull ImageView imageView,
      @NonNull PhoneLayout phoneLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.button = button;
    this.titleText = titleText;
    this.imageView = imageView;
    this.phoneLayout = phoneLayout;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout parameters from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by the explicit addView below rather than by the inflater.
    View root = inflater.inflate(R.layout.phone_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneFormBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // titleText comes from heading_text, the id CardItemBinding also uses for its title.
      id = R.id.heading_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The view under phone_layout must be a PhoneLayout or a subclass, or this cast throws
      // ClassCastException.
      id = R.id.phone_layout;
      PhoneLayout phoneLayout = (PhoneLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      // subtitleText is read from form_subtitle_text.
      id = R.id.form_subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all six lookups succeed.
      return new PhoneFormBinding((ConstraintLayout) rootView, button, titleText, imageView,
          phoneLayout, subtitleText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
