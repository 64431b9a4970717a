/*
 * Gives typed access to sixteen children of the search_results layout under a NestedScrollView
 * root: header and footer rows, text views, images, buttons, a search input, a results list and a
 * separator. Either inflate path builds the layout and defers to bind. bind looks up every child
 * in a fixed order and creates the holder only when all are present. A missing child ends binding
 * with a NullPointerException naming the first absent ID, and the fields are fixed once built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.customViews.MyEditText;
import me.co.talderia.cosmetics.R;

public final class SearchResultsBinding {
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Holds an AppCompatTextView, so only text-view and general View APIs are available through
     * it.
     */
    @NonNull
    public final AppCompatTextView actionButton;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final RecyclerView resultsList;

    @NonNull
    public final ImageView thumbnailImage;

    @NonNull
    public final MyEditText searchInput;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final LinearLayout howTo;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final AppCompatButton signup;

    @NonNull
    public final View resultsSeparator;

    @NonNull
    public final AppCompatButton primaryButton;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Seventeen arguments, many of the same type, must be passed in exactly the listed order.
     * closeButton, headerThumbnail, searchEditText, heroImage, actionRow, headerRow,
     * actionSecondaryButton, confirmButton and footerRow are stored as closeImage, thumbnailImage,
     * searchInput, avatarImage, howTo, headerLayout, signup, primaryButton and footerLayout.
     */
    private SearchResultsBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatTextView actionButton, @NonNull AppCompatTextView countText,
            @NonNull ImageView closeButton, @NonNull AppCompatTextView statusText,
            @NonNull AppCompatTextView subtitleText, @NonNull RecyclerView resultsList,
            @NonNull ImageView headerThumbnail, @NonNull MyEditText searchEditText,
            @NonNull AppCompatTextView titleText, @NonNull ImageView heroImage,
            @NonNull LinearLayout actionRow, @NonNull ConstraintLayout headerRow,
            @NonNull AppCompatButton actionSecondaryButton, @NonNull View resultsSeparator,
            @NonNull AppCompatButton confirmButton, @NonNull ConstraintLayout footerRow) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.countText = countText;
        this.closeImage = closeButton;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.resultsList = resultsList;
        this.thumbnailImage = headerThumbnail;
        this.searchInput = searchEditText;
        this.titleText = titleText;
        this.avatarImage = heroImage;
        this.howTo = actionRow;
        this.headerLayout = headerRow;
        this.signup = actionSecondaryButton;
        this.resultsSeparator = resultsSeparator;
        this.primaryButton = confirmButton;
        this.footerLayout = footerRow;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach; the caller adds the root to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets it supply layout params, while attaching
        // stays under the caller's control.
        View root = inflater.inflate(R.layout.search_results, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is set before each of the sixteen lookups, so on break it names the first one that
        // failed. search_results_action_button is checked first and footer_row last.
        missingId: {
            id = R.id.search_results_action_button;
            AppCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.status_text;
            AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.search_results_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.results_list;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            // thumbnailImage is backed by the hero_image ID.
            id = R.id.hero_image;
            ImageView headerThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (headerThumbnail == null) {
                break missingId;
            }

            id = R.id.search_results_search_edit_text;
            // The search_results_search_edit_text ID must resolve to a MyEditText. Any other class
            // fails with ClassCastException at this assignment rather than with the missing-view
            // message.
            MyEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.search_results_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // avatarImage is backed by the video_button_image ID.
            id = R.id.video_button_image;
            ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
            if (heroImage == null) {
                break missingId;
            }

            id = R.id.action_row;
            LinearLayout actionRow = ViewBindings.findChildViewById(rootView, id);
            if (actionRow == null) {
                break missingId;
            }

            id = R.id.header_row;
            ConstraintLayout headerRow = ViewBindings.findChildViewById(rootView, id);
            if (headerRow == null) {
                break missingId;
            }

            // signup comes from the action_secondary_button ID.
            id = R.id.action_secondary_button;
            AppCompatButton actionSecondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (actionSecondaryButton == null) {
                break missingId;
            }

            id = R.id.results_separator;
            // Only a View is required for the separator, so any view class with this ID passes.
            View resultsSeparator = ViewBindings.findChildViewById(rootView, id);
            if (resultsSeparator == null) {
                break missingId;
            }

            id = R.id.search_results_confirm_button;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.footer_row;
            ConstraintLayout footerRow = ViewBindings.findChildViewById(rootView, id);
            if (footerRow == null) {
                break missingId;
            }

            // The NestedScrollView cast runs only after all sixteen lookups succeed, so a missing
            // child is always reported before a wrong root type.
            return new SearchResultsBinding((NestedScrollView) rootView, actionButton, countText,
                    closeButton, statusText, subtitleText, resultsList, headerThumbnail,
                    searchEditText, titleText, heroImage, actionRow, headerRow,
                    actionSecondaryButton, resultsSeparator, confirmButton, footerRow);
        }
        // getResourceName resolves the failing ID into its package:id/entry name, for example
        // ending in id/footer_row when only that last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
