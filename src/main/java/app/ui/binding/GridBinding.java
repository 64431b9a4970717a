/*
 * Binds the grid layout. bind finds a GridView and two text views below a FrameLayout root and
 * reports the first missing ID in a NullPointerException, while inflate creates the layout and
 * hands its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * View binding for a grid layout.
 */
public final class GridBinding {

    private final FrameLayout rootLayout;

    public final FrameLayout getRootLayout() {
        return rootLayout;
    }


    public final GridView grid;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    private GridBinding(FrameLayout rootLayout, GridView grid,
                      AppCompatTextView title, AppCompatTextView subtitle) {
        this.rootLayout = rootLayout;
        this.grid = grid;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * id is set before each lookup, so a failed lookup breaks out of the labeled block with id
     * naming that view. For example, if the grid and title exist but info_text does not, the
     * message names info_text.
     */
    public static GridBinding bind(View rootView) {

        int id;
        missingId: {

            id = R.id.grid_view;

            GridView grid = ViewBindings.findChildViewById(rootView, id);
            if (grid == null) {
                break missingId;
            }


            id = R.id.grid_title;

            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }


            id = R.id.info_text;

            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's outermost view is not a
            // FrameLayout.
            return new GridBinding((FrameLayout) rootView, grid, title, subtitle);
        }
        // The resource name makes the exception message readable instead of showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflating without attaching makes the returned view the layout root, which is what bind
     * expects. The root is then added to parent by hand when asked, so parent must be non-null in
     * that case.
     */
    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
