/*
 * Gives callers typed references to the views of the switch_button layout under a ConstraintLayout
 * root: a header text, a list, an action button, a frame, a switch, an info text and an image.
 * Both inflate overloads end in bind. bind looks up the seven views in order and either builds the
 * binding or throws naming the first id it could not find. The constructor parameters use generic
 * names, while the fields carry different ones, so the assignments and ids in bind show which
 * widget each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Switch button binding class.
 */
public final class SwitchButtonBinding {
    /**
     * Holds the button with id switch_button_action_button.
     */
    @NonNull
    public final AppCompatButton deleteButton;

    /**
     * Holds the FrameLayout with id frame_layout.
     */
    @NonNull
    public final FrameLayout selectionBar;

    /**
     * Holds the image with id logo_image.
     */
    @NonNull
    public final ImageView emptyImage;

    @NonNull
    public final RecyclerView notificationsList;

    /**
     * Holds the text view with id info_text.
     */
    @NonNull
    public final AppCompatTextView emptyText;

    @NonNull
    public final SwitchCompat notificationsSwitch;

    /**
     * Holds the view with id header_layout, which must be an AppCompatTextView despite its id.
     */
    @NonNull
    public final AppCompatTextView titleText;

    private final @NonNull ConstraintLayout root;

    /**
     * Private and called only from bind. The constructor renames each argument: recyclerView to
     * notificationsList, actionButton to deleteButton, frameLayout to selectionBar, switchCompat
     * to notificationsSwitch, subtitleText to emptyText and imageView to emptyImage.
     */
    private SwitchButtonBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatTextView titleText, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatButton actionButton, @NonNull FrameLayout frameLayout,
            @NonNull SwitchCompat switchCompat, @NonNull AppCompatTextView subtitleText,
            @NonNull ImageView imageView) {
        this.root = root;
        this.titleText = titleText;
        this.notificationsList = recyclerView;
        this.deleteButton = actionButton;
        this.selectionBar = frameLayout;
        this.notificationsSwitch = switchCompat;
        this.emptyText = subtitleText;
        this.emptyImage = imageView;
    }

    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching. The caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout root, then adds it to
     * the parent only when asked. attachToParent true requires a non-null parent.
     */
    @NonNull
    public static SwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.switch_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwitchButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id holds the id being searched at every step, so a break hands the error code the first
        // missing view. For example, if switch_compat is absent, the four earlier checks pass and
        // the break reports switch_compat.
        missingId: {
            // A view with id header_layout that is not an AppCompatTextView fails at this
            // assignment with ClassCastException.
            id = R.id.header_layout;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.switch_button_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.switch_button_action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.switch_compat;
            SwitchCompat switchCompat = ViewBindings.findChildViewById(rootView, id);
            if (switchCompat == null) {
                break missingId;
            }

            id = R.id.info_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.logo_image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root. Any other type throws ClassCastException
            // here rather than the missing-view error.
            return new SwitchButtonBinding((ConstraintLayout) rootView, titleText, recyclerView,
                    actionButton, frameLayout, switchCompat, subtitleText, imageView);
        }
        // The full resource name of the missing id goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
