/*
 * Gives callers typed references to the views of the linear_recycler layout: a LinearLayout
 * container, a RecyclerView, a divider and two text views under a ConstraintLayout root. Both
 * inflate overloads end in bind. bind looks up the five views in order and either builds the
 * binding or throws naming the first missing id. The text view with id info_text is exposed as
 * addCardBtn, even though bind and the constructor call it subtitleText.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Linear recycler binding class.
 */
public final class LinearRecyclerBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Holds the view with id info_text, passed through the constructor as subtitleText.
     */
    @NonNull
    public final AppCompatTextView addCardBtn;

    @NonNull
    public final AppCompatTextView titleText;

    private final @NonNull ConstraintLayout root;

    /**
     * Private and called only from bind with views already checked for null. The subtitleText
     * argument is stored in addCardBtn.
     */
    private LinearRecyclerBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout container,
            @NonNull RecyclerView recyclerView, @NonNull View divider,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.container = container;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.titleText = titleText;
        this.addCardBtn = subtitleText;
    }

    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and never attaches. The caller must place the returned root itself.
     */
    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
     * the parent only on request. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static LinearRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.linear_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearRecyclerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup first records its id, so a break leaves the first missing view's id for the
        // error code. Finding all five views returns before that code runs.
        missingId: {
            id = R.id.linear_recycler_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.linear_recycler_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so any view type with the id divider_line
            // passes this check.
            id = R.id.divider_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // top_label becomes titleText.
            id = R.id.top_label;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root fails here with
            // ClassCastException.
            return new LinearRecyclerBinding((ConstraintLayout) rootView, container, recyclerView,
                    divider, titleText, subtitleText);
        }
        // The exception message carries the full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
