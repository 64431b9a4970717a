/*
 * Binds an already inflated form layout: bind finds the submit button, the input layout and the
 * footer text under the given root, in that order. It wraps them together with the root, which
 * must be a NestedScrollView.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.customViews.EditTextLayout;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class ButtonFormBinding {
    private final NestedScrollView rootView;
    public final AppCompatButton buttonSubmit;
    public final EditTextLayout fieldInput;
    public final AppCompatTextView textFooter;

    private ButtonFormBinding(NestedScrollView rootView, AppCompatButton buttonSubmit, EditTextLayout fieldInput, AppCompatTextView textFooter) {
        this.rootView = rootView;
        this.buttonSubmit = buttonSubmit;
        this.fieldInput = fieldInput;
        this.textFooter = textFooter;
    }

    public static ButtonFormBinding bind(View view) {
        // Each lookup runs only if the previous one found a view, so when the chain breaks, id
        // names the first missing view.
        int id = R.id.button_submit;
        AppCompatButton buttonSubmit = (AppCompatButton) ViewBindings.findChildViewById(view, id);
        if (buttonSubmit != null) {
            id = R.id.input_layout;
            EditTextLayout fieldInput = (EditTextLayout) ViewBindings.findChildViewById(view, id);
            if (fieldInput != null) {
                id = R.id.info_text;
                AppCompatTextView textFooter = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (textFooter != null) {
                    // The root cast throws ClassCastException if the layout's top view is another
                    // type.
                    return new ButtonFormBinding((NestedScrollView) view, buttonSubmit, fieldInput, textFooter);
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
