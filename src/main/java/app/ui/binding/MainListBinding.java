/*
 * Binds a list screen: a RecyclerView, a ProgressBar, a title text and an included layout that is
 * itself wrapped in an EmptyStateBinding. bind is the only factory. It finds each child by id and
 * throws NullPointerException naming the first absent one. For the include, it first finds the
 * included root view, then delegates to EmptyStateBinding.bind to bind that layout's own children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

public final class MainListBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final AppCompatTextView titleView;

    /**
     * Nested binding for the included layout, built from the view with id includeLayout.
     */
    public final EmptyStateBinding includeLayout;

    private MainListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
                            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView titleView,
                            @NonNull EmptyStateBinding includeLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.includeLayout = includeLayout;
    }

    @NonNull
    public static MainListBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // titleView is found under the title_view id.
            id = R.id.title_view;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.includeLayout;
            // The include is looked up as a plain View because only its presence is checked here.
            // EmptyStateBinding.bind does the typed lookups inside it.
            View includeLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeLayout == null) {
                break missingId;
            }
            // Any exception thrown by EmptyStateBinding.bind is not caught here. It leaves bind
            // directly and bypasses the missing-view message below.
            EmptyStateBinding binding_includeLayout = EmptyStateBinding.bind(includeLayout);

            // The root is cast to ConstraintLayout only after every child and the nested binding
            // succeed.
            return new MainListBinding((ConstraintLayout) rootView, recyclerView, progressBar,
                    titleView, binding_includeLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
