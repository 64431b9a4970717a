/*
 * Wraps the views of the profile_card_view layout, whose root is a CardView, in one final field
 * per child so callers set text and images without their own lookups. inflate builds the tree,
 * optionally attaches it, then passes it to bind. bind checks seventeen ids in sequence and
 * constructs the binding only when every lookup succeeds. The first missing id ends the chain with
 * a NullPointerException naming it. No parent-less inflate overload exists here, so callers pass
 * the parent argument and attach flag explicitly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class ProfileCardBinding {
    /**
     * The inflated view itself, not a looked-up child; bind casts it to CardView and getRoot
     * returns it.
     */
    private final CardView root;

    /**
     * Holds the child with id profile_card_inner, a MaterialCardView found beneath the CardView
     * root.
     */
    public final MaterialCardView cardView;

    public final ImageView avatarImage;


    public final ImageView badgeImage;


    /**
     * Filled from the child with id name_text.
     */
    public final AppCompatTextView captionText;

    /**
     * Filled from the child with id text_caption.
     */
    public final AppCompatTextView countText;

    public final AppCompatTextView dateText;

    public final AppCompatTextView durationText;

    public final AppCompatTextView priceText;

    /**
     * Filled from the child with id phone_text.
     */
    public final AppCompatTextView ratingText;

    /**
     * Filled from the child with id footer_value.
     */
    public final AppCompatTextView statusText;

    /**
     * Filled from the child with id code_text.
     */
    public final AppCompatTextView subtitleText;

    public final AppCompatTextView detailText;

    public final MaterialTextView descriptionText;

    /**
     * Filled from the child with id hero_chip.
     */
    public final MaterialTextView titleText;

    /**
     * Filled from the child with id cover_image.
     */
    public final ImageView thumbnail;

    public final LinearLayout infoLayout;

    public final LinearLayout tagsLayout;

    /**
     * Seventeen views arrive positionally after the root, nine of them AppCompatTextView. A
     * swapped argument in bind therefore compiles and silently puts text in the wrong field. The
     * assignments below follow neither the parameter order nor the field order, so check each name
     * when editing.
     */
    private ProfileCardBinding(CardView root, ImageView avatarImage, ImageView badgeImage,
                               AppCompatTextView captionText, AppCompatTextView countText, AppCompatTextView dateText,
                               AppCompatTextView durationText, AppCompatTextView priceText,
                               AppCompatTextView ratingText, AppCompatTextView statusText,
                               AppCompatTextView subtitleText, MaterialTextView descriptionText,
                               AppCompatTextView detailText,
                               ImageView thumbnail, LinearLayout infoLayout, LinearLayout tagsLayout,
                               MaterialCardView cardView, MaterialTextView titleText) {
        this.root = root;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.dateText = dateText;
        this.durationText = durationText;
        this.priceText = priceText;
        this.ratingText = ratingText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.captionText = captionText;
        this.infoLayout = infoLayout;
        this.tagsLayout = tagsLayout;
        this.cardView = cardView;
    }

    public CardView getRoot() {
        return root;
    }

    /**
     * Passing parent with attach false lets the inflater derive LayoutParams from it without
     * attaching. addView then attaches once when requested, which needs a non-null parent. The
     * binding is built the same way in both cases.
     */
    public static ProfileCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.profile_card_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ProfileCardBinding bind(View view) {
        // id always holds the id of the lookup in progress; if any check fails, control drops out
        // of every nested block to the throw with that id still set.
        int id;
        id = R.id.avatar_image;
        // findChildViewById returns null when no view under view has this id, which ends the chain
        // at this first step.
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, id);
        if (avatarImage != null) {
            id = R.id.badge_image;
            ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (badgeImage != null) {
                id = R.id.info_container;
                LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (infoLayout != null) {
                    id = R.id.hero_chip;
                    // The hero_chip child must be a MaterialTextView; a found view of any other
                    // class raises ClassCastException before the null check runs.
                    MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.name_text;
                        AppCompatTextView captionText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                        if (captionText != null) {
                            id = R.id.code_text;
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (subtitleText != null) {
                                id = R.id.price_text;
                                AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                if (priceText != null) {
                                    id = R.id.phone_text;
                                    AppCompatTextView ratingText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                    if (ratingText != null) {
                                        id = R.id.date_text;
                                        AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                        if (dateText != null) {
                                            id = R.id.tags_layout;
                                            LinearLayout tagsLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (tagsLayout != null) {
                                                id = R.id.text_caption;
                                                AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                if (countText != null) {
                                                    id = R.id.duration_text;
                                                    AppCompatTextView durationText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                    if (durationText != null) {
                                                        id = R.id.footer_value;
                                                        AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (statusText != null) {
                                                            id = R.id.description_text;
                                                            MaterialTextView descriptionText = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                                                            if (descriptionText != null) {
                                                                id = R.id.profile_card_view_detail_text;
                                                                AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                if (detailText != null) {
                                                                    id = R.id.cover_image;
                                                                    ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (thumbnail != null) {
                                                                        id = R.id.profile_card_inner;
                                                                        // Last of the seventeen lookups; only when it too is
                                                                        // non-null is the constructor reached.
                                                                        MaterialCardView cardView = (MaterialCardView) ViewBindings.findChildViewById(view, id);
                                                                        if (cardView != null) {
                                                                            // Casting view to CardView means bind accepts only a
                                                                            // CardView root, and a MaterialCardView root also
                                                                            // passes because it extends CardView.
                                                                            return new ProfileCardBinding((CardView) view, avatarImage, badgeImage, captionText,
                                                                                    countText, dateText, durationText, priceText, ratingText,
                                                                                    statusText, subtitleText, descriptionText, detailText, thumbnail,
                                                                                    infoLayout, tagsLayout, cardView, titleText);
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
                    }
                }
            }
        }
        // Example: with every view present except duration_text, the chain stops after
        // text_caption, id equals R.id.duration_text, and that resource name is appended to the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
