/*
 * Wraps one inflated address-form layout rooted in a NestedScrollView and holds its save button,
 * three EditTextLayout fields and two text views. Callers either use an inflate overload, which
 * passes the new root to bind, or call bind on a view tree they already have. bind builds the
 * object only after every required id is found, so a constructed instance has no null view fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.customViews.EditTextLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class AddressFormBinding3 {
  private final NestedScrollView rootView;

  public final AppCompatButton saveButton;

  public final EditTextLayout nameField;

  public final EditTextLayout phoneField;

  public final EditTextLayout emailField;

  public final AppCompatTextView errorLabel;

  public final AppCompatTextView hintText;

  private AddressFormBinding3(NestedScrollView rootView, AppCompatButton saveButton,
      EditTextLayout nameField, EditTextLayout phoneField, EditTextLayout emailField,
      AppCompatTextView errorLabel, AppCompatTextView hintText) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.nameField = nameField;
    this.phoneField = phoneField;
    this.emailField = emailField;
    this.errorLabel = errorLabel;
    this.hintText = hintText;
  }

  public NestedScrollView getRoot() {
    return rootView;
  }

  public static AddressFormBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddressFormBinding3 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, and bind needs that root for its cast. A non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.address_form3, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddressFormBinding3 bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, if name_field and email_field are both absent, the error reports name_field because
    // it is checked first.
    missingId: {
      id = R.id.button_submit;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.name_field;
      EditTextLayout nameField = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameField == null) {
        break missingId;
      }

      id = R.id.phone_field;
      EditTextLayout phoneField = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneField == null) {
        break missingId;
      }

      id = R.id.email_field;
      EditTextLayout emailField = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.top_label;
      AppCompatTextView errorLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // A root that is not a NestedScrollView fails this cast with a ClassCastException, and only
      // after all six child lookups have succeeded.
      return new AddressFormBinding3((NestedScrollView) rootView, saveButton, nameField,
          phoneField, emailField, errorLabel, hintText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
