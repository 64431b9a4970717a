/*
 * Gives callers typed references to the dots_pager_card layout, whose root is a CardView holding a
 * DotsIndicator, a text view and a LoopingViewPager. inflate produces the root and passes it to
 * bind. bind looks up the three children in order and either builds the binding or throws naming
 * the first missing id. The root is exposed through the public cardView field, which is the same
 * object as the private root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.valnomex.loopingviewpager.widget.LoopingViewPager;
import me.co.talderia.cosmetics.R;

/**
 * Dots pager card binding class.
 */
public final class DotsPagerCardBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final DotsIndicator dotsIndicator;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final LoopingViewPager viewPager;

    private final @NonNull CardView root;

    /**
     * Private and called only from bind. The root and cardView arguments are the same object when
     * built by bind.
     */
    private DotsPagerCardBinding(@NonNull CardView root, @NonNull DotsIndicator dotsIndicator,
            @NonNull AppCompatTextView titleText, @NonNull LoopingViewPager viewPager,
            @NonNull CardView cardView) {
        this.root = root;
        this.dotsIndicator = dotsIndicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
        this.cardView = cardView;
    }


    /**
     * Inflates without attaching so the layout root is returned, then adds it to the parent only
     * when asked. attachToParent true needs a non-null parent, because addView is called on it
     * unchecked.
     */
    @NonNull
    public static DotsPagerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dots_pager_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DotsPagerCardBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each id is written before its lookup, so a break carries the id of the view that was not
        // found to the error code below.
        missingId: {
            id = R.id.dots_indicator;
            DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
            if (dotsIndicator == null) {
                break missingId;
            }

            // The view with id text_message is held as titleText.
            id = R.id.text_message;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.content_pager;
            LoopingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // cardView is not looked up but taken from the root itself, so a root that is not a
            // CardView throws ClassCastException here.
            CardView cardView = (CardView) rootView;

            return new DotsPagerCardBinding((CardView) rootView, dotsIndicator, titleText, viewPager,
                    cardView);
        }
        // Builds the exception message from the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
