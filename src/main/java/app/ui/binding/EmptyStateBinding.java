/*
 * Wraps a view already inflated from a layout whose root is a ConstraintLayout and finds six
 * children inside it: a separator, two buttons, an icon and two text views. Bind looks the
 * children up in order and throws, naming the id, at the first miss. The content view is not
 * looked up but taken by casting the argument. Constructor parameters have different names from
 * the fields they fill, so the mapping matters when editing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

/**
 * Only bind is offered here, with no inflate or getRoot, so callers pass an already inflated view.
 * The root itself is exposed as dialog.
 */
public final class EmptyStateBinding {
  /**
   * Holds the same object as dialog; both come from casting the argument in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final AppCompatButton secondaryButton;

  @NonNull
  public final AppCompatButton primaryButton;

  @NonNull
  public final View separator;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatTextView detailsText;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Parameters map to fields under new names: negativeAction to secondaryButton, positiveAction to
   * primaryButton, stateIcon to icon, content to dialog, subtitle to detailsText, title to
   * headerText.
   */
  private EmptyStateBinding(@NonNull ConstraintLayout rootView, @NonNull View separator,
      @NonNull AppCompatButton negativeAction, @NonNull AppCompatButton positiveAction,
      @NonNull ImageView stateIcon, @NonNull ConstraintLayout content,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.dialog = content;
    this.secondaryButton = negativeAction;
    this.primaryButton = positiveAction;
    this.separator = separator;
    this.icon = stateIcon;
    this.detailsText = subtitle;
    this.headerText = title;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.separator;
      // Taken as a plain View with no cast, so a view of any type with this id passes.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The secondary button is found under R.id.button.
      id = R.id.button;
      AppCompatButton negativeAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (negativeAction == null) {
        break missingId;
      }

      id = R.id.positive_action;
      AppCompatButton positiveAction = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (positiveAction == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView stateIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stateIcon == null) {
        break missingId;
      }

      // Cast without lookup or null check: a root that is not a ConstraintLayout throws
      // ClassCastException here, before subtitle_txt and title_txt are checked.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.subtitle_txt;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title_txt;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast again, yielding the same object as content.
      return new EmptyStateBinding((ConstraintLayout) rootView, separator, negativeAction,
          positiveAction, stateIcon, content, subtitle, title);
    }
    // The id of the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
