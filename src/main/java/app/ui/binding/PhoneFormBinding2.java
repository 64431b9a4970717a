/*
 * Holds twelve child views of a phone and email form whose root is a NestedScrollView: layouts,
 * text views, two buttons, a custom EditTextLayout and a custom PhoneLayout. The caller supplies
 * the inflated root to bind, which looks up each child by ID in a fixed order. bind builds the
 * binding only once all twelve are found. A missing child stops the lookups and raises a
 * NullPointerException naming that child's ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.EditTextLayout;
import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;

import androidx.viewbinding.ViewBindings;

public final class PhoneFormBinding2 {
  private final NestedScrollView root;

  public final LinearLayout container;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatButton nextButton;

  public final AppCompatTextView errorText;

  public final EditTextLayout emailField;

  public final PhoneLayout phoneField;

  public final AppCompatButton saveButton;

  public final LinearLayout footer;

  public final View divider;

  public final AppCompatTextView noteText;

  /**
   * Bound from R.id.valueText, not from an ID matching the field name.
   */
  public final AppCompatTextView hintText;

  /**
   * Private, so only bind creates instances, and only after every argument has passed its null
   * check.
   */
  private PhoneFormBinding2(NestedScrollView root, LinearLayout container,
      AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatButton nextButton,
      AppCompatTextView errorText, EditTextLayout emailField, PhoneLayout phoneField,
      AppCompatButton saveButton, LinearLayout footer, View divider, AppCompatTextView noteText,
      AppCompatTextView hintText) {
    this.root = root;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.nextButton = nextButton;
    this.errorText = errorText;
    this.emailField = emailField;
    this.phoneField = phoneField;
    this.saveButton = saveButton;
    this.footer = footer;
    this.divider = divider;
    this.noteText = noteText;
    this.hintText = hintText;
  }

  public static PhoneFormBinding2 bind(View rootView) {
    int id;
    // id is set before each lookup, and a break leaves the block with id still naming the view
    // that returned null. For example, if R.id.emailField is absent, the first five lookups
    // succeed, the sixth returns null, and the message names emailField while the last six IDs go
    // unchecked.
    missingId: {
      id = R.id.formContainer;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.formSubtitleText;
      AppCompatTextView subtitleText =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      AppCompatButton nextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.errorText;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.emailField;
      // EditTextLayout and PhoneLayout are cast directly, so a view of another class under these
      // IDs throws ClassCastException rather than the missing-view error.
      EditTextLayout emailField = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.phoneField;
      PhoneLayout phoneField = (PhoneLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.saveButton;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.formDivider;
      // The divider is a plain View and needs no cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.formNoteText;
      AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.valueText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Casting the root assumes the supplied view is itself a NestedScrollView.
      return new PhoneFormBinding2((NestedScrollView) rootView, container, titleText, subtitleText,
          nextButton, errorText, emailField, phoneField, saveButton, footer, divider, noteText,
          hintText);
    }
    // getResourceName converts the last attempted ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
