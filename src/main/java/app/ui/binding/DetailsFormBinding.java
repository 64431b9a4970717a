/*
 * Binds the details form layout, either by inflating it or by wrapping an existing view tree, and
 * exposes its eight required child views plus the root. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order. It leaves the labelled block at the first view
 * missing, so construction happens only with every view present. getRoot returns the scroll view
 * that bind cast the root to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the details form layout.
 */
public final class DetailsFormBinding {
  private final NestedScrollView rootView;

  public final AppCompatButton saveButton;

  public final AppCompatCheckBox checkBox;

  public final AppCompatTextView nameText;

  public final AppCompatTextView phoneText;

  public final AppCompatTextView emailText;

  public final MaterialCardView card;

  public final ImageView avatar;

  public final AppCompatTextView footerText;

  private DetailsFormBinding(NestedScrollView rootView,
      AppCompatButton saveButton, AppCompatCheckBox checkBox,
      AppCompatTextView nameText, AppCompatTextView phoneText,
      AppCompatTextView emailText, MaterialCardView card,
      ImageView avatar, AppCompatTextView footerText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.checkBox = checkBox;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.card = card;
    this.avatar = avatar;
    this.footerText = footerText;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it somewhere itself.
   */
  public static DetailsFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DetailsFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // parent's type without adding the view. Attaching is then done explicitly below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.details_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailsFormBinding bind(View rootView) {
    int id;
    // Each step stores the id before the lookup, so a break leaves id at the view that was not
    // found. A view of the wrong class instead fails its cast with ClassCastException.
    missingId: {
      id = R.id.button_submit;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.details_form_check_box;
      AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.name_text;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView phoneText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.email_text;
      AppCompatTextView emailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.details_form_card;
      MaterialCardView card = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.details_form_avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.details_form_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new DetailsFormBinding((NestedScrollView) rootView, saveButton, checkBox, nameText,
          phoneText, emailText, card, avatar, footerText);
    }
    // The id resolved here is the one whose lookup returned null, for example details_form_avatar
    // if only the avatar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
