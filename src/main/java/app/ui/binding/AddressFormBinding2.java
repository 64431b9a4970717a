/*
 * Wraps the address_edit layout in final, typed fields so that callers reach its fourteen child
 * views without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each child by id and calls the private constructor only after every child is present,
 * so no partly filled instance can exist. The fields are set once and never reassigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.EditTextLayout;
import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;
import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;

/**
 * Typed references for the address_edit layout. Unlike the other bindings here, its root is a
 * LinearLayout; bind casts to that class, and getRoot returns it.
 */
public final class AddressFormBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditTextLayout nameLayout;

  @NonNull
  public final MyCitySpinner citySpinner;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final SwitchMaterial termsSwitch;

  @NonNull
  public final EditTextLayout emailLayout;

  @NonNull
  public final EditTextLayout addressLayout;

  /**
   * Several field names differ from their layout ids: mapCard holds card_view, mapLbl holds
   * hint_text, okBtn holds save_button, scroll holds scrollView, separator1 holds divider and
   * titleText holds text_title.
   */
  @NonNull
  public final CardView mapCard;

  @NonNull
  public final AppCompatTextView mapLbl;

  @NonNull
  public final AppCompatButton okBtn;

  @NonNull
  public final PhoneLayout phoneLayout;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Typed as plain View because bind looks up divider without a cast, so a view of any class that
   * carries that id is accepted.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Parameters follow the order in which bind finds the views. Three EditTextLayouts, two
   * AppCompatTextViews and two AppCompatButtons share types, so swapping two of them in the call
   * in bind still compiles but wires the wrong fields.
   */
  private AddressFormBinding2(@NonNull LinearLayout rootView,
      @NonNull EditTextLayout nameLayout, @NonNull MyCitySpinner citySpinner,
      @NonNull AppCompatTextView labelText, @NonNull SwitchMaterial termsSwitch,
      @NonNull EditTextLayout emailLayout, @NonNull EditTextLayout addressLayout,
      @NonNull CardView cardView, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatButton saveButton, @NonNull PhoneLayout phoneLayout,
      @NonNull AppCompatButton cancelButton, @NonNull NestedScrollView scrollView,
      @NonNull View divider, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.nameLayout = nameLayout;
    this.citySpinner = citySpinner;
    this.labelText = labelText;
    this.termsSwitch = termsSwitch;
    this.emailLayout = emailLayout;
    this.addressLayout = addressLayout;
    this.mapCard = cardView;
    this.mapLbl = hintText;
    this.okBtn = saveButton;
    this.phoneLayout = phoneLayout;
    this.cancelButton = cancelButton;
    this.scroll = scrollView;
    this.separator1 = divider;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root gets no layout parameters from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true, because an attached inflate returns
    // the parent rather than the layout root that bind needs. A non-null parent still supplies
    // layout parameters. If attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressFormBinding2 bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id for the error below.
    int id;
    // For example, if name_layout and city_spinner are found but label_text is not, id still holds
    // R.id.label_text at the break. The error then names label_text, and none of the eleven later
    // views is searched.
    missingId: {
      id = R.id.name_layout;
      // If this id belongs to a view of another class, the cast throws ClassCastException instead
      // of reaching the missing-view error.
      EditTextLayout nameLayout = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.city_spinner;
      MyCitySpinner citySpinner = (MyCitySpinner) ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.terms_switch;
      SwitchMaterial termsSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (termsSwitch == null) {
        break missingId;
      }

      id = R.id.email_layout;
      EditTextLayout emailLayout = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.address_layout;
      EditTextLayout addressLayout = (EditTextLayout) ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.save_button;
      AppCompatButton saveButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      PhoneLayout phoneLayout = (PhoneLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      AppCompatButton cancelButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_title;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only once all fourteen children are found. The root cast throws ClassCastException if
      // the given view is not a LinearLayout, and that check comes after every child lookup.
      return new AddressFormBinding2((LinearLayout) rootView, nameLayout, citySpinner, labelText,
          termsSwitch, emailLayout, addressLayout, cardView, hintText, saveButton, phoneLayout,
          cancelButton, scrollView, divider, titleText);
    }
    // getResourceName returns the package:type/entry form, so in the case traced above the message
    // ends with id/label_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
