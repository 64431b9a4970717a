/*
 * Wraps the search_list layout: a RecyclerView, a header ConstraintLayout, a heading, a search
 * input, an image, and an included section whose own views are bound by DialogActionBinding.
 * Either inflate overload passes the tree to bind. bind looks up six ids in order and nests the
 * included section's binding inside this one. Any id that comes back null stops the chain and
 * produces a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class SearchListBinding {
    private final ConstraintLayout root;

    public final AppCompatTextView heading;

    /**
     * Not a raw view but a nested binding built from the included_section subtree.
     */
    public final DialogActionBinding emptyState;

    public final ConstraintLayout container;

    public final AppCompatEditText searchInput;

    /**
     * Filled from the child with id logo_image.
     */
    public final ImageView clearIcon;

    public final RecyclerView list;

    private SearchListBinding(ConstraintLayout root, RecyclerView list, ConstraintLayout container,
                              AppCompatTextView heading, AppCompatEditText searchInput,
                              DialogActionBinding emptyState, ImageView clearIcon) {
        this.root = root;
        this.list = list;
        this.container = container;
        this.heading = heading;
        this.searchInput = searchInput;
        this.emptyState = emptyState;
        this.clearIcon = clearIcon;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * For callers without a parent: nothing is attached and the root receives no LayoutParams from
     * the inflater.
     */
    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.search_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SearchListBinding bind(View view) {
        int id;
        id = R.id.recycler_related;
        RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (list != null) {
            id = R.id.header_layout;
            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (container != null) {
                id = R.id.top_label;
                AppCompatTextView heading = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (heading != null) {
                    id = R.id.search_input;
                    AppCompatEditText searchInput = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
                    if (searchInput != null) {
                        id = R.id.included_section;
                        // Only the included root is checked for null here; its children are
                        // resolved afterwards by DialogActionBinding.bind.
                        View emptyStateView = ViewBindings.findChildViewById(view, id);
                        if (emptyStateView != null) {
                            // Any exception DialogActionBinding.bind throws propagates unchanged,
                            // so a failure inside the included section never reaches the throw at
                            // the end of this method.
                            DialogActionBinding emptyState = DialogActionBinding.bind(emptyStateView);
                            id = R.id.logo_image;
                            ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (clearIcon != null) {
                                return new SearchListBinding((ConstraintLayout) view, list, container,
                                        heading, searchInput, emptyState, clearIcon);
                            }
                        }
                    }
                }
            }
        }
        // id names the first missing view among the six; for example, a layout without
        // search_input reports R.id.search_input.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
