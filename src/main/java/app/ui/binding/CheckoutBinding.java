/*
 * Collects the views of a checkout screen rooted in a NestedScrollView: a continue button, a
 * PhoneLayout with its label, a terms checkbox with its text, and a footer text. bind is the only
 * way to build it, so callers inflate the layout themselves and pass in its root. The six ids are
 * checked in a fixed order, and the binding exists only if all six resolve. Otherwise the first
 * absent id is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class CheckoutBinding {
  private final NestedScrollView rootView;

  public final AppCompatButton continueButton;

  public final PhoneLayout phoneLayout;

  public final AppCompatTextView phoneLabel;

  public final AppCompatCheckBox termsCheckBox;

  public final AppCompatTextView termsText;

  public final AppCompatTextView footerText;

  private CheckoutBinding(NestedScrollView rootView, AppCompatButton continueButton,
      PhoneLayout phoneLayout, AppCompatTextView phoneLabel, AppCompatCheckBox termsCheckBox,
      AppCompatTextView termsText, AppCompatTextView footerText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.phoneLayout = phoneLayout;
    this.phoneLabel = phoneLabel;
    this.termsCheckBox = termsCheckBox;
    this.termsText = termsText;
    this.footerText = footerText;
  }

  public static CheckoutBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Ids such as button_submit, top_label and info_text are also looked up by other bindings.
      // The search is limited to the given root, so the same id in another layout has no effect
      // here.
      id = R.id.button_submit;
      AppCompatButton continueButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.checkout_phone_layout;
      PhoneLayout phoneLayout = (PhoneLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.top_label;
      AppCompatTextView phoneLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.terms_check_box;
      AppCompatCheckBox termsCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.terms_text;
      AppCompatTextView termsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new CheckoutBinding((NestedScrollView) rootView, continueButton, phoneLayout,
          phoneLabel, termsCheckBox, termsText, footerText);
    }
    // For example, if terms_check_box is absent, the three views already found are discarded and
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
