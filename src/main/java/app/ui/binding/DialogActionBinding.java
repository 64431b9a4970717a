package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

/**
 * Binding for an included dialog_action: icon, title, message and one action button. Only bind is
 * offered, for the include's view; callers show and hide the whole dialog through root.
 */
public final class DialogActionBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final AppCompatButton positiveButton;

  @NonNull
  public final MaterialTextView titleText;

  private DialogActionBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull MaterialTextView messageText, @NonNull AppCompatButton positiveButton,
      @NonNull MaterialTextView titleText) {
    this.root = root;
    this.icon = icon;
    this.messageText = messageText;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogActionBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message_text;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.positive_button;
      AppCompatButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogActionBinding((ConstraintLayout) rootView, icon, messageText,
          positiveButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
