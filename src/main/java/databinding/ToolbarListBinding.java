/*
 * Binds the toolbar_list layout: a MaterialToolbar, a title text, a RecyclerView and an action
 * button inside a LinearLayout root. Both inflate overloads end in bind. bind finds each child by
 * id in order and throws NullPointerException naming the first absent one; otherwise it casts the
 * root and builds the binding. Callers add getRoot to the screen and drive the list and toolbar
 * through the public fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

public final class ToolbarListBinding {
    /**
     * This root is returned by getRoot. bind casts it to LinearLayout, so the layout's root must
     * be one.
     */
    private final LinearLayout rootView;

    public final AppCompatButton actionButton;

    public final RecyclerView recyclerView;

    public final MaterialTextView titleView;

    public final MaterialToolbar toolbar;

    private ToolbarListBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton actionButton,
                               @NonNull RecyclerView recyclerView, @NonNull MaterialTextView titleView,
                               @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the layout's own root
        // rather than the parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.toolbar_list, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the absent view.
        // actionButton is checked first and toolbar last.
        missingId: {
            id = R.id.actionButton;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The field recyclerView is filled from the view with id itemsRecyclerView.
            id = R.id.itemsRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            MaterialTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after all four children are found, so a wrong root type raises
            // ClassCastException instead of the missing-view error.
            return new ToolbarListBinding((LinearLayout) rootView, actionButton, recyclerView,
                    titleView, toolbar);
        }
        // getResourceName converts the failed id into a readable resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
