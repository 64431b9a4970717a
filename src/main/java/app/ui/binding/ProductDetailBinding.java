/*
 * Gives typed access to the product detail screen: inflate builds the product_detail layout and
 * passes its root to bind. bind fetches thirteen child views by id in a fixed order and wraps them
 * with the CoordinatorLayout root. Lookups nest, so each runs only when every earlier one
 * succeeded. The first missing view ends the chain and is named in the thrown exception. The
 * fields are public and final, set once in the private constructor, so callers read views directly
 * but cannot replace them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import me.co.talderia.cosmetics.customViews.AddToCartLayout;
import me.co.talderia.cosmetics.customViews.banners.LoopingBanners;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class ProductDetailBinding {
    private final CoordinatorLayout rootView;
    public final AddToCartLayout addToCart;
    public final LoopingBanners banners;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatTextView textName;
    public final AppCompatTextView textPrice;
    public final ConstraintLayout layoutDetails;
    public final RecyclerView recyclerRelated;
    public final AppCompatTextView textDescription;
    public final View dividerTop;
    /**
     * Filled from the constructor's layoutActions argument, which bind looks up under
     * product_detail_layout_actions.
     */
    public final LinearLayout shareBtn;
    public final AppCompatTextView textBadge;
    public final MaterialToolbar toolbar;
    public final YouTubePlayerView videoPlayer;

    /**
     * Arguments must follow the field order exactly; swapping two of the same type, such as
     * textName and textPrice, would compile and mislabel them.
     */
    private ProductDetailBinding(CoordinatorLayout rootView, AddToCartLayout addToCart, LoopingBanners banners, CollapsingToolbarLayout collapsingToolbar, AppCompatTextView textName, AppCompatTextView textPrice, ConstraintLayout layoutDetails, RecyclerView recyclerRelated, AppCompatTextView textDescription, View dividerTop, LinearLayout layoutActions, AppCompatTextView textBadge, MaterialToolbar toolbar, YouTubePlayerView videoPlayer) {
        this.rootView = rootView;
        this.addToCart = addToCart;
        this.banners = banners;
        this.collapsingToolbar = collapsingToolbar;
        this.textName = textName;
        this.textPrice = textPrice;
        this.layoutDetails = layoutDetails;
        this.recyclerRelated = recyclerRelated;
        this.textDescription = textDescription;
        this.dividerTop = dividerTop;
        this.shareBtn = layoutActions;
        this.textBadge = textBadge;
        this.toolbar = toolbar;
        this.videoPlayer = videoPlayer;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ProductDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the layout root instead of the parent; the
        // optional attach below happens afterward, so parent may be null only when attachToParent
        // is false.
        View view = inflater.inflate(R.layout.product_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    /**
     * Shorthand for a detached inflate with no parent; the caller must attach getRoot() itself.
     */
    public static ProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductDetailBinding bind(View view) {
        // id is reassigned before each lookup, so when a check fails it still holds the id just
        // searched; if the toolbar is missing, for instance, id equals material_toolbar and the
        // message names it.
        int id = R.id.add_to_cart;
        AddToCartLayout addToCart = (AddToCartLayout) ViewBindings.findChildViewById(view, id);
        if (addToCart != null) {
            id = R.id.looping_banners;
            LoopingBanners banners = (LoopingBanners) ViewBindings.findChildViewById(view, id);
            if (banners != null) {
                id = R.id.collapsing_toolbar;
                CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id);
                if (collapsingToolbar != null) {
                    id = R.id.text_name;
                    AppCompatTextView textName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                    if (textName != null) {
                        id = R.id.text_price;
                        AppCompatTextView textPrice = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (textPrice != null) {
                            id = R.id.layout_details;
                            ConstraintLayout layoutDetails = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                            if (layoutDetails != null) {
                                id = R.id.recycler_related;
                                RecyclerView recyclerRelated = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                if (recyclerRelated != null) {
                                    id = R.id.text_description;
                                    AppCompatTextView textDescription = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (textDescription != null) {
                                        id = R.id.divider_line;
                                        // The divider is kept as a plain View, so any view class
                                        // with this id is accepted without a cast.
                                        View dividerTop = ViewBindings.findChildViewById(view, id);
                                        if (dividerTop != null) {
                                            id = R.id.product_detail_layout_actions;
                                            LinearLayout layoutActions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (layoutActions != null) {
                                                // The badge is found under info_text, an id the form
                                                // and profile bindings also read; each lookup is
                                                // scoped to this root's children, so they do not
                                                // collide.
                                                id = R.id.info_text;
                                                AppCompatTextView textBadge = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (textBadge != null) {
                                                    id = R.id.material_toolbar;
                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
                                                    if (toolbar != null) {
                                                        id = R.id.video_player;
                                                        // The video player is looked up last, so a missing
                                                        // player is reported only after all twelve other
                                                        // views were found.
                                                        YouTubePlayerView videoPlayer = (YouTubePlayerView) ViewBindings.findChildViewById(view, id);
                                                        if (videoPlayer != null) {
                                                            // The root cast throws ClassCastException if the
                                                            // layout's top view is not a CoordinatorLayout.
                                                            return new ProductDetailBinding((CoordinatorLayout) view, addToCart, banners, collapsingToolbar, textName, textPrice, layoutDetails, recyclerRelated, textDescription, dividerTop, layoutActions, textBadge, toolbar, videoPlayer);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its package:type/entry form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
