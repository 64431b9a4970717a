/*
 * Holds typed references to sixteen child views of a LinearLayout-rooted form. bind looks each id
 * up under the given root in one fixed array order, stops at the first absent view, and passes the
 * filled array to the private constructor, which casts each slot by its position. The id array and
 * the constructor's indexes must stay aligned: inserting an id shifts every later slot, so each
 * later view would be cast to the wrong field type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.EditTextLayout;
import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;
import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;

/**
 * Binds R.layout.address_form as the personal-data form: first name (zipLayout), surname
 * (emailLayout), e-mail (streetLayout), birthday (firstNameLayout), gender tabs (errorText "M",
 * defaultLabel "Z", divider under them in container), city, phone, sms/e-mail consents and terms.
 */
public final class AddressFormBinding {
    /**
     * The view passed to bind, cast to LinearLayout once every child lookup has succeeded.
     */
    private final LinearLayout rootView;
    public final LinearLayout container;
    public final View divider;
    public final PhoneLayout phoneLayout;
    public final MaterialTextView titleText;
    public final AppCompatCheckBox secondCheckBox;
    public final AppCompatTextView secondLabel;
    public final AppCompatButton saveButton;
    public final AppCompatTextView errorText;
    public final AppCompatTextView defaultLabel;
    public final EditTextLayout firstNameLayout;
    public final EditTextLayout zipLayout;
    public final EditTextLayout emailLayout;
    public final EditTextLayout streetLayout;
    public final MyCitySpinner citySpinner;
    public final AppCompatCheckBox firstCheckBox;
    public final AppCompatCheckBox defaultCheckBox;

    /**
     * v must hold views in exactly the order of the id array in bind. Slot 1 stays an untyped View
     * and every other slot is cast to its field type, so a view of another class in a slot throws
     * ClassCastException here.
     */
    private AddressFormBinding(LinearLayout rootView, View[] v) {
        this.rootView = rootView;
        container = (LinearLayout) v[0];
        divider = v[1];
        phoneLayout = (PhoneLayout) v[2];
        titleText = (MaterialTextView) v[3];
        secondCheckBox = (AppCompatCheckBox) v[4];
        secondLabel = (AppCompatTextView) v[5];
        saveButton = (AppCompatButton) v[6];
        errorText = (AppCompatTextView) v[7];
        defaultLabel = (AppCompatTextView) v[8];
        firstNameLayout = (EditTextLayout) v[9];
        zipLayout = (EditTextLayout) v[10];
        emailLayout = (EditTextLayout) v[11];
        streetLayout = (EditTextLayout) v[12];
        citySpinner = (MyCitySpinner) v[13];
        firstCheckBox = (AppCompatCheckBox) v[14];
        defaultCheckBox = (AppCompatCheckBox) v[15];
    }

    /**
     * Looks the children up in field order; the first absent one is named in the exception.
     */
    public static AddressFormBinding bind(View view) {
        // The position of each id here fixes its slot in the array. For example, R.id.divider at
        // index 1 becomes the divider field and R.id.save_button at index 6 becomes saveButton.
        int[] ids = {R.id.container, R.id.divider, R.id.phone_layout, R.id.text_title, R.id.second_check_box,
                R.id.second_label, R.id.save_button, R.id.error_text, R.id.default_label, R.id.first_name_layout,
                R.id.zip_layout, R.id.email_layout, R.id.street_layout, R.id.city_spinner, R.id.first_check_box,
                R.id.default_check_box};
        // Sized from ids, so the loop and the constructor both see exactly one entry per id.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Searches the descendants of view, not view itself, so every id must belong to a
            // child somewhere below the root.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // Example: if R.id.save_button is absent, the loop stops at index 6 and the
                // message ends with that id's full resource name; the nine later ids are never
                // looked up.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // The cast runs only after all sixteen lookups succeed, and it throws ClassCastException
        // if the root is not a LinearLayout.
        return new AddressFormBinding((LinearLayout) view, views);
    }
}
