/*
 * Wraps the edit_text layout, whose root view is itself the edit field, so rootView and editText
 * refer to the same AppCompatEditText. inflate creates the layout and bind casts its root; there
 * are no child lookups.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import me.co.talderia.cosmetics.R;

public final class EditTextBinding {
    private final AppCompatEditText rootView;

    public final AppCompatEditText editText;

    private EditTextBinding(@NonNull AppCompatEditText rootView,
                            @NonNull AppCompatEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
    }

    @NonNull
    public AppCompatEditText getRoot() {
        return rootView;
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditTextBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.edit_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditTextBinding bind(@NonNull View rootView) {
        // This guard is needed because the @NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view given is not an AppCompatEditText.
        AppCompatEditText editText = (AppCompatEditText) rootView;

        return new EditTextBinding((AppCompatEditText) rootView, editText);
    }
}
