/*
 * Binds a layout that holds a RecyclerView and a ProgressBar under a ConstraintLayout root. bind
 * is the only entry point, so the caller supplies an already inflated view. bind finds both
 * children by id and throws NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

public final class ListProgressBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    private ListProgressBinding(@NonNull ConstraintLayout rootView,
                                @NonNull RecyclerView recyclerView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ListProgressBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        missingId: {
            // The field recyclerView is filled from the view with id contentRecyclerView.
            id = R.id.contentRecyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both children are found, so a
            // different root type throws ClassCastException.
            return new ListProgressBinding((ConstraintLayout) rootView, recyclerView, progressBar);
        }
        // This is reached only through a break, so id names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
