/*
 * Binds the framed_row layout: a FrameLayout root holding a title, a subtext, a ConstraintLayout
 * and a divider view. inflate creates the layout and passes its root to bind. bind resolves the
 * four children in order and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class FramedRowBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView subtext;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Held as a plain View, so any view class carrying the framed_row_divider ID satisfies the
     * lookup.
     */
    @NonNull
    public final View divider;

    private FramedRowBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView subtext,
            @NonNull AppCompatTextView title, @NonNull ConstraintLayout mainLayout,
            @NonNull View divider) {
        this.rootView = rootView;
        this.subtext = subtext;
        this.title = title;
        this.mainLayout = mainLayout;
        this.divider = divider;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FramedRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; attaching happens below if requested, and then
        // parent must be non-null.
        View root = inflater.inflate(R.layout.framed_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FramedRowBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is updated before every lookup so that, on break, it names the absent view. subtext
        // is checked first, so it is the one reported when several are missing.
        missingId: {
            id = R.id.subtext;
            AppCompatTextView subtext = ViewBindings.findChildViewById(rootView, id);
            if (subtext == null) {
                break missingId;
            }

            id = R.id.framed_row_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.main_layout;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.framed_row_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The FrameLayout cast comes after all four lookups, so a wrong root type surfaces
            // only once every child has been found.
            return new FramedRowBinding((FrameLayout) rootView, subtext, title, mainLayout, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
