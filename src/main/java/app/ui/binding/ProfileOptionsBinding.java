/*
 * Binds the profile options screen from an already inflated root. bind looks up sixteen child
 * views by id in a fixed order, nine of them ProfileOption rows, and passes them with the
 * NestedScrollView root to the private constructor. Each lookup is nested inside the success of
 * the previous one, so the first absent view halts the chain and its resource name ends up in the
 * thrown exception. The class offers no inflate method and no root accessor, so callers inflate
 * the layout themselves and keep their own reference to the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.customViews.ProfileOption;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class ProfileOptionsBinding {
    private final NestedScrollView rootView;
    public final ProfileOption optionOne;
    public final ProfileOption optionTwo;
    /**
     * A separate field from the option rows; bind does not check whether the rows actually sit
     * inside it.
     */
    public final LinearLayout layoutOptions;
    public final ProfileOption optionThree;
    public final ImageView imageAvatar;
    public final AppCompatTextView textTitle;
    public final ProfileOption optionFour;
    /**
     * Filled from the view under video_button_image and cast to ConstraintLayout; the cast fails
     * if that id is on another view class.
     */
    public final ConstraintLayout layoutHeader;
    public final ProfileOption optionFive;
    public final ProfileOption optionSix;
    public final ProfileOption optionSeven;
    public final ProfileOption optionEight;
    public final AppCompatTextView textSubtitle;
    public final LinearLayout layoutFooter;
    public final ProfileOption optionNine;
    public final AppCompatTextView textCaption;

    /**
     * Seventeen parameters in declaration order; several share the ProfileOption or
     * AppCompatTextView type, so a swapped pair compiles but binds the wrong rows.
     */
    private ProfileOptionsBinding(NestedScrollView rootView, ProfileOption optionOne, ProfileOption optionTwo, LinearLayout layoutOptions, ProfileOption optionThree, ImageView imageAvatar, AppCompatTextView textTitle, ProfileOption optionFour, ConstraintLayout layoutHeader, ProfileOption optionFive, ProfileOption optionSix, ProfileOption optionSeven, ProfileOption optionEight, AppCompatTextView textSubtitle, LinearLayout layoutFooter, ProfileOption optionNine, AppCompatTextView textCaption) {
        this.rootView = rootView;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.layoutOptions = layoutOptions;
        this.optionThree = optionThree;
        this.imageAvatar = imageAvatar;
        this.textTitle = textTitle;
        this.optionFour = optionFour;
        this.layoutHeader = layoutHeader;
        this.optionFive = optionFive;
        this.optionSix = optionSix;
        this.optionSeven = optionSeven;
        this.optionEight = optionEight;
        this.textSubtitle = textSubtitle;
        this.layoutFooter = layoutFooter;
        this.optionNine = optionNine;
        this.textCaption = textCaption;
    }

    public static ProfileOptionsBinding bind(View view) {
        // id is updated ahead of every lookup, so after a failed check it holds exactly the id
        // searched last; with everything up to optionFour found but the header missing, it holds
        // video_button_image.
        int id = R.id.option_one;
        // Each cast assumes the layout declares that class for the id; a different class throws
        // ClassCastException rather than the missing-view exception.
        ProfileOption optionOne = (ProfileOption) ViewBindings.findChildViewById(view, id);
        if (optionOne != null) {
            id = R.id.option_two;
            ProfileOption optionTwo = (ProfileOption) ViewBindings.findChildViewById(view, id);
            if (optionTwo != null) {
                id = R.id.layout_options;
                LinearLayout layoutOptions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (layoutOptions != null) {
                    id = R.id.option_three;
                    ProfileOption optionThree = (ProfileOption) ViewBindings.findChildViewById(view, id);
                    if (optionThree != null) {
                        // imageAvatar is typed as a plain ImageView, so any ImageView subclass
                        // under this id passes the cast.
                        id = R.id.image_avatar;
                        ImageView imageAvatar = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (imageAvatar != null) {
                            id = R.id.profile_options_text_title;
                            AppCompatTextView textTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                            if (textTitle != null) {
                                id = R.id.option_four;
                                ProfileOption optionFour = (ProfileOption) ViewBindings.findChildViewById(view, id);
                                if (optionFour != null) {
                                    id = R.id.video_button_image;
                                    ConstraintLayout layoutHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                    if (layoutHeader != null) {
                                        id = R.id.option_five;
                                        ProfileOption optionFive = (ProfileOption) ViewBindings.findChildViewById(view, id);
                                        if (optionFive != null) {
                                            id = R.id.option_six;
                                            ProfileOption optionSix = (ProfileOption) ViewBindings.findChildViewById(view, id);
                                            if (optionSix != null) {
                                                // The chain runs through options five to eight in
                                                // order; the first missing one among them is the one
                                                // reported.
                                                id = R.id.option_seven;
                                                ProfileOption optionSeven = (ProfileOption) ViewBindings.findChildViewById(view, id);
                                                if (optionSeven != null) {
                                                    id = R.id.option_eight;
                                                    ProfileOption optionEight = (ProfileOption) ViewBindings.findChildViewById(view, id);
                                                    if (optionEight != null) {
                                                        id = R.id.text_subtitle;
                                                        AppCompatTextView textSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                        if (textSubtitle != null) {
                                                            id = R.id.layout_footer;
                                                            LinearLayout layoutFooter = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (layoutFooter != null) {
                                                                id = R.id.option_nine;
                                                                // Option nine follows the footer in the lookup
                                                                // order, so a layout lacking both reports
                                                                // layout_footer, not option_nine.
                                                                ProfileOption optionNine = (ProfileOption) ViewBindings.findChildViewById(view, id);
                                                                if (optionNine != null) {
                                                                    // The caption comes from info_text, the same id
                                                                    // other bindings here read; the search covers only
                                                                    // this root's children, so each binding gets its own
                                                                    // view.
                                                                    id = R.id.info_text;
                                                                    AppCompatTextView textCaption = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textCaption != null) {
                                                                        // The root cast requires the layout's top view to be
                                                                        // a NestedScrollView.
                                                                        return new ProfileOptionsBinding((NestedScrollView) view, optionOne, optionTwo, layoutOptions, optionThree, imageAvatar, textTitle, optionFour, layoutHeader, optionFive, optionSix, optionSeven, optionEight, textSubtitle, layoutFooter, optionNine, textCaption);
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

        // Reached only after some lookup returned null; the resource name, in package:type/entry
        // form, tells which view the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
