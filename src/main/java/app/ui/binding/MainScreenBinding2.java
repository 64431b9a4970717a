/*
 * Binds the main_screen2 layout: an app bar with toolbar, icon and title texts, a progress bar,
 * two frame containers and an included section. inflate builds the layout and passes the root to
 * bind. bind resolves eight child views, then hands the included section's view to
 * EmptyStateBinding.bind, so the nested holder is created inside this one. The holder is
 * constructed only after every lookup and the nested bind complete; a missing ID stops binding
 * with a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

/**
 * Binding with a CoordinatorLayout root. Unlike the other fields, includedSection holds a nested
 * EmptyStateBinding rather than a view.
 */
public final class MainScreenBinding2 {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView toolbarIcon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final MaterialTextView subtitleText;

    @NonNull
    public final EmptyStateBinding includedSection;

    /**
     * appbar, contained, containerMain, containerMain2, materialToolbar, popUpImage, popupText and
     * screenDescription are stored as appBarLayout, progressBar, content, overlayFrame, toolbar,
     * toolbarIcon, titleText and subtitleText. containerMain and containerMain2 share a type, so
     * swapping them in the call would compile unnoticed.
     */
    private MainScreenBinding2(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull ProgressBar contained, @NonNull FrameLayout containerMain,
            @NonNull FrameLayout containerMain2, @NonNull MaterialToolbar materialToolbar,
            @NonNull ImageView popUpImage, @NonNull AppCompatTextView popupText,
            @NonNull MaterialTextView screenDescription,
            @NonNull EmptyStateBinding toggleButton) {
        this.rootView = rootView;
        this.appBarLayout = appbar;
        this.progressBar = contained;
        this.content = containerMain;
        this.overlayFrame = containerMain2;
        this.toolbar = materialToolbar;
        this.toolbarIcon = popUpImage;
        this.titleText = popupText;
        this.subtitleText = screenDescription;
        this.includedSection = toggleButton;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attach, leaving the caller to place the root in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params without attaching; if attachToParent is true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.main_screen2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainScreenBinding2 bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is reassigned before each lookup so a break leaves it naming the first missing view,
        // checked in the order below.
        missingId: {
            id = R.id.app_bar_layout;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // The contained ID must resolve to a ProgressBar, which is stored as progressBar.
            id = R.id.contained;
            ProgressBar contained = ViewBindings.findChildViewById(rootView, id);
            if (contained == null) {
                break missingId;
            }

            id = R.id.container_main;
            FrameLayout containerMain = ViewBindings.findChildViewById(rootView, id);
            if (containerMain == null) {
                break missingId;
            }

            id = R.id.container_main2;
            FrameLayout containerMain2 = ViewBindings.findChildViewById(rootView, id);
            if (containerMain2 == null) {
                break missingId;
            }

            id = R.id.material_toolbar;
            MaterialToolbar materialToolbar = ViewBindings.findChildViewById(rootView, id);
            if (materialToolbar == null) {
                break missingId;
            }

            id = R.id.pop_up_image;
            ImageView popUpImage = ViewBindings.findChildViewById(rootView, id);
            if (popUpImage == null) {
                break missingId;
            }

            id = R.id.popup_text;
            AppCompatTextView popupText = ViewBindings.findChildViewById(rootView, id);
            if (popupText == null) {
                break missingId;
            }

            id = R.id.screen_description;
            MaterialTextView screenDescription = ViewBindings.findChildViewById(rootView, id);
            if (screenDescription == null) {
                break missingId;
            }

            // The included section is fetched as a plain View because it serves only as the root
            // for the nested binding.
            id = R.id.included_section;
            View toggleButton = ViewBindings.findChildViewById(rootView, id);
            if (toggleButton == null) {
                break missingId;
            }
            // Whatever EmptyStateBinding.bind throws is not caught here. A problem inside the
            // included layout therefore escapes with that method's exception instead of this
            // method's missing-ID message.
            EmptyStateBinding binding_toggleButton = EmptyStateBinding.bind(toggleButton);

            // The CoordinatorLayout cast comes last, after all lookups and the nested bind have
            // succeeded.
            return new MainScreenBinding2((CoordinatorLayout) rootView, appbar, contained,
                    containerMain, containerMain2, materialToolbar, popUpImage, popupText,
                    screenDescription, binding_toggleButton);
        }
        // id still holds the failing lookup's ID, which getResourceName turns into its
        // package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
