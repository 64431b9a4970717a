/*
 * Gives callers typed references to the three views of the dots_pager_button layout: a
 * DotsIndicator, a ViewPager and a button under a ConstraintLayout root. Both inflate overloads
 * end in bind. bind looks up each view in turn and either returns a complete binding or throws
 * with the resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;
import me.co.talderia.cosmetics.R;

/**
 * Dots pager button binding class.
 */
public final class DotsPagerButtonBinding {
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final ViewPager viewPager;

    private final @NonNull ConstraintLayout root;

    /**
     * Private, so every instance comes from bind with all three views already checked for null.
     */
    private DotsPagerButtonBinding(@NonNull ConstraintLayout root,
            @NonNull DotsIndicator dotsIndicator, @NonNull ViewPager viewPager,
            @NonNull AppCompatButton button) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.viewPager = viewPager;
        this.button = button;
    }

    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. The caller must add the returned
     * root to a hierarchy itself.
     */
    @NonNull
    public static DotsPagerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root rather than the
     * parent. The root is added to the parent only when attachToParent is true, which requires a
     * non-null parent.
     */
    @NonNull
    public static DotsPagerButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dots_pager_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DotsPagerButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is set before every lookup, so a break leaves it naming the missing view. If the
        // indicator, pager and button are all present, the return exits the method before the
        // error code.
        missingId: {
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            id = R.id.content_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The button is found through the id pager_button.
            id = R.id.pager_button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root fails here with
            // ClassCastException.
            return new DotsPagerButtonBinding((ConstraintLayout) rootView, dotsIndicator, viewPager,
                    button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
