/*
 * Holds typed references to the ten children of the home_banner layout, whose root is a
 * NestedScrollView. Callers either inflate, which builds the layout and then binds it, or bind a
 * view that already exists. Both routes end in the same lookup sequence and yield a holder whose
 * fields do not change. A missing child stops construction with a NullPointerException naming that
 * child's ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.customViews.Square;
import me.co.talderia.cosmetics.customViews.banners.LoopingBanners;
import me.co.talderia.cosmetics.R;

public final class HomeBannerBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final CardView leftCard;

    @NonNull
    public final CardView rightCard;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final LoopingBanners bannerCarousel;

    @NonNull
    public final Square square;

    @NonNull
    public final CardView bottomCard;

    @NonNull
    public final ImageView thumbnailImage;

    /**
     * Guideline extends View, so the same child lookup finds and stores it like the visible
     * children.
     */
    @NonNull
    public final Guideline verticalLine;

    @NonNull
    public final ImageView videoButtonImage;

    @NonNull
    public final CardView lastCard;

    /**
     * card, card2, imageView5, thirdView and view become leftCard, rightCard, backgroundImage,
     * bottomCard and lastCard. Four parameters are CardViews and three are ImageViews, so a
     * swapped argument in bind would still compile and silently bind the wrong view.
     */
    private HomeBannerBinding(@NonNull NestedScrollView rootView, @NonNull CardView card,
            @NonNull CardView card2, @NonNull ImageView imageView5,
            @NonNull LoopingBanners loopingBanners, @NonNull Square square,
            @NonNull CardView thirdView, @NonNull ImageView thumbnailImage,
            @NonNull Guideline verticalLine, @NonNull ImageView videoButtonImage,
            @NonNull CardView view) {
        this.rootView = rootView;
        this.leftCard = card;
        this.rightCard = card2;
        this.backgroundImage = imageView5;
        this.bannerCarousel = loopingBanners;
        this.square = square;
        this.bottomCard = thirdView;
        this.thumbnailImage = thumbnailImage;
        this.verticalLine = verticalLine;
        this.videoButtonImage = videoButtonImage;
        this.lastCard = view;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach. The inflater then has no parent from which to
        // build layout params for the root, and the caller must add the root to a hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; attaching is done separately
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBannerBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id always holds the ID of the lookup in progress, so the code after the block can report
        // exactly which view was absent. Checks stop at the first miss.
        missingId: {
            id = R.id.home_banner_card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.card2;
            CardView card2 = ViewBindings.findChildViewById(rootView, id);
            if (card2 == null) {
                break missingId;
            }

            // backgroundImage comes from the hero_image ID.
            id = R.id.hero_image;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.looping_banners;
            LoopingBanners loopingBanners = ViewBindings.findChildViewById(rootView, id);
            if (loopingBanners == null) {
                break missingId;
            }

            id = R.id.square;
            Square square = ViewBindings.findChildViewById(rootView, id);
            if (square == null) {
                break missingId;
            }

            id = R.id.third_view;
            CardView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.thumbnail_image;
            ImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailImage == null) {
                break missingId;
            }

            id = R.id.vertical_line;
            Guideline verticalLine = ViewBindings.findChildViewById(rootView, id);
            if (verticalLine == null) {
                break missingId;
            }

            id = R.id.video_button_image;
            ImageView videoButtonImage = ViewBindings.findChildViewById(rootView, id);
            if (videoButtonImage == null) {
                break missingId;
            }

            id = R.id.fourth_card;
            CardView view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The NestedScrollView cast happens only after all ten children are found.
            return new HomeBannerBinding((NestedScrollView) rootView, card, card2, imageView5,
                    loopingBanners, square, thirdView, thumbnailImage, verticalLine,
                    videoButtonImage, view);
        }
        // A missing ID found in bind is never a 0 placeholder, because every checked ID comes from
        // R, so getResourceName can resolve it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
