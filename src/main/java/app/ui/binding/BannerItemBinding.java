/*
 * Holds typed references to the banner item's views. inflate creates the banner_item layout and
 * hands its root to bind, which looks up the image and then the caption by id. If either is
 * absent, bind throws naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class BannerItemBinding {
    private final ConstraintLayout root;
    public final ImageView imageBanner;
    public final MaterialTextView textCaption;

    private BannerItemBinding(ConstraintLayout root, ImageView imageBanner, MaterialTextView textCaption) {
        this.root = root;
        this.imageBanner = imageBanner;
        this.textCaption = textCaption;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // bind needs; attaching is then done by hand, so parent must be non-null when
        // attachToParent is true.
        View view = inflater.inflate(R.layout.banner_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    public static BannerItemBinding bind(View view) {
        int id = R.id.leading_image;
        ImageView imageBanner = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageBanner != null) {
            id = R.id.text_caption;
            MaterialTextView textCaption = (MaterialTextView) ViewBindings.findChildViewById(view, id);
            if (textCaption != null) {
                return new BannerItemBinding((ConstraintLayout) view, imageBanner, textCaption);
            }
        }

        // id holds the last id tried, so with the image present but the caption absent the message
        // names text_caption.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
