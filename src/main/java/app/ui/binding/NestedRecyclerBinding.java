/*
 * Gives callers a typed reference to the single RecyclerView of the nested_recycler layout, whose
 * root is a NestedScrollView. Both inflate overloads end in bind. bind either returns the binding
 * or throws with the resource name of nested_recycler_recycler_view when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Nested recycler binding class.
 */
public final class NestedRecyclerBinding {
    /**
     * Holds the view with id nested_recycler_recycler_view.
     */
    @NonNull
    public final RecyclerView paymentCards;

    private final @NonNull NestedScrollView root;

    /**
     * Private and called only from bind. The recyclerView argument is stored as paymentCards.
     */
    private NestedRecyclerBinding(@NonNull NestedScrollView root,
            @NonNull RecyclerView recyclerView) {
        this.root = root;
        this.paymentCards = recyclerView;
    }

    public @NonNull NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching. The caller adds the returned root itself.
     */
    @NonNull
    public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the layout root, not the parent, is returned. The root is
     * added only on request, and attachToParent true needs a non-null parent.
     */
    @NonNull
    public static NestedRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.nested_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NestedRecyclerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.nested_recycler_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast requires a NestedScrollView root. Any other root type throws
            // ClassCastException here.
            return new NestedRecyclerBinding((NestedScrollView) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
