/*
 * Gives callers typed references to the views of the coordinator_toolbar layout, whose root is a
 * CoordinatorLayout. The one-argument inflate delegates to the three-argument inflate, which
 * inflates the layout and hands its root to bind. bind looks up eleven required views in order and
 * either builds the binding or throws, naming the first missing id. Several field names do not
 * match their ids, so the id used in bind is the reliable guide to which widget a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import me.co.talderia.cosmetics.customViews.AddToCartLayout;
import me.co.talderia.cosmetics.customViews.Square;
import me.co.talderia.cosmetics.customViews.banners.LoopingBanners;
import me.co.talderia.cosmetics.R;

/**
 * Coordinator toolbar binding class.
 */
public final class CoordinatorToolbarBinding {
    @NonNull
    public final AddToCartLayout addToCartLayout;

    @NonNull
    public final LoopingBanners banners;

    @NonNull
    public final View divider;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Square imageHolder;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView titleText;

    private final @NonNull CoordinatorLayout root;

    /**
     * Private and reached only through bind after every view has been checked for null. The Square
     * argument is stored in imageHolder, and every other argument goes to the field of the same
     * name.
     */
    private CoordinatorToolbarBinding(@NonNull CoordinatorLayout root,
            @NonNull AddToCartLayout addToCartLayout, @NonNull LoopingBanners banners,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull ImageView image, @NonNull Square square, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView priceText, @NonNull View divider,
            @NonNull AppCompatTextView footerText, @NonNull MaterialToolbar toolbar) {
        this.root = root;
        this.addToCartLayout = addToCartLayout;
        this.banners = banners;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.image = image;
        this.imageHolder = square;
        this.recyclerView = recyclerView;
        this.priceText = priceText;
        this.divider = divider;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }

    /**
     * Returns the CoordinatorLayout at the top of the inflated layout.
     */
    public @NonNull CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and never attaches, so the caller must place the returned root
     * itself, for example through setContentView. With no parent, the root gets no layout
     * parameters generated from a parent.
     */
    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the inflater returns the layout root, then adds the root
     * to the parent only when asked. With attachToParent true, parent must not be null, because
     * addView is called on it without a check.
     */
    @NonNull
    public static CoordinatorToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.coordinator_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CoordinatorToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes its id before searching, so a break leaves id naming the first view not
        // found. The successful return leaves the block before the error path.
        missingId: {
            id = R.id.add_to_cart;
            AddToCartLayout addToCartLayout = ViewBindings.findChildViewById(rootView, id);
            if (addToCartLayout == null) {
                break missingId;
            }

            id = R.id.looping_banners;
            LoopingBanners banners = ViewBindings.findChildViewById(rootView, id);
            if (banners == null) {
                break missingId;
            }

            // The view with id text_name is held as titleText.
            id = R.id.text_name;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The view with id text_price is held as subtitleText, not as priceText.
            id = R.id.text_price;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The Square with id layout_details becomes the imageHolder field.
            id = R.id.layout_details;
            Square square = ViewBindings.findChildViewById(rootView, id);
            if (square == null) {
                break missingId;
            }

            id = R.id.recycler_related;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The view with id text_description is held as priceText.
            id = R.id.text_description;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // The divider is typed as a plain View, so this check passes for any view type
            // carrying divider_line.
            id = R.id.divider_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The view with id info_text becomes footerText.
            id = R.id.info_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.material_toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires the layout root to be a CoordinatorLayout. Another root type
            // throws ClassCastException here instead of the missing-view error.
            return new CoordinatorToolbarBinding((CoordinatorLayout) rootView, addToCartLayout,
                    banners, titleText, subtitleText, image, square, recyclerView, priceText,
                    divider, footerText, toolbar);
        }
        // The full resource name of the id left by the break is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
