/*
 * Wraps the photo_view layout, whose root is itself a PhotoView, in a binding. inflate builds the
 * layout and passes the root to bind. bind does no child lookups: it casts the root and stores it
 * as both the private root and the public photoView field, so both always refer to the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.chrisbanes.photoview.PhotoView;
import me.co.talderia.cosmetics.R;

/**
 * PhotoView binding class.
 */
public final class PhotoViewBinding {
    @NonNull
    public final PhotoView photoView;

    private final @NonNull PhotoView root;

    private PhotoViewBinding(@NonNull PhotoView root, @NonNull PhotoView photoView
    ) {
        this.root = root;
        this.photoView = photoView;
    }

    public @NonNull PhotoView getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the PhotoView root is returned. It is added to the parent only
     * when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static PhotoViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.photo_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhotoViewBinding bind(@NonNull View rootView) {
        // Unlike the other binds here, this one checks for a null argument explicitly and throws
        // NullPointerException with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a PhotoView throws ClassCastException at this cast.
        PhotoView photoView = (PhotoView) rootView;

        return new PhotoViewBinding((PhotoView) rootView, photoView);
    }
}
