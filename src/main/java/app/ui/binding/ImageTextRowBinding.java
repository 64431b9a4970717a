/*
 * Gives callers typed references to the five views of the image_text_row layout: two images and
 * three text views under a ConstraintLayout root. inflate builds the layout and passes the root to
 * bind. bind looks up the views in a fixed order and either returns a complete binding or throws
 * naming the first id it could not find. The field names differ from the layout ids, so bind
 * records which id fills which field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * ImageText row binding class.
 */
public final class ImageTextRowBinding {
    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    private final @NonNull ConstraintLayout root;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private ImageTextRowBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageFirst,
            @NonNull ImageView imageSecond, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView detailText) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * Returns the row's ConstraintLayout root, the view to place in a list or container.
     */
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with the parent for layout parameters but without attaching, so the layout root
     * rather than the parent is returned. The root is added to the parent only when attachToParent
     * is true, which needs a non-null parent.
     */
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id always holds the id being searched, so a break hands the error code the first missing
        // id. For example, a missing duration_text passes the first three checks and breaks with
        // id set to duration_text.
        missingId: {
            // leading_image becomes imageFirst and checkable_item_image becomes imageSecond.
            id = R.id.leading_image;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            id = R.id.checkable_item_image;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // text_caption fills titleText, duration_text fills subtitleText, and footer_note
            // fills detailText.
            id = R.id.text_caption;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.footer_note;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other root type throws
            // ClassCastException here.
            return new ImageTextRowBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
                    titleText, subtitleText, detailText);
        }
        // The missing id is turned into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
