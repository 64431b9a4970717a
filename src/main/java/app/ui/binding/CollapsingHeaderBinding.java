/*
 * Binds the views of a layout rooted at a CoordinatorLayout that holds an app bar, a collapsing
 * toolbar, text fields, images, buttons, dividers and several RecyclerViews. Either inflate
 * overload builds the layout without attaching it and passes the root to bind. bind fetches each
 * child by id in a fixed sequence and stores them in public final fields. The first id that is not
 * found stops the sequence and becomes a NullPointerException carrying its resource name. The root
 * is kept twice, privately in rootCoordinator and publicly as rootCoordinatorAlt, and both hold
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

/**
 *
 * Collapsing header layout view binding.
 */
public final class CollapsingHeaderBinding {
  /**
   * Holds the root passed to bind after its cast to CoordinatorLayout; it is the same instance as
   * rootCoordinatorAlt.
   */
  @NonNull
  private final CoordinatorLayout rootCoordinator;

  /**
   * Found under the action_close_button id, which is first in bind's lookup order, so it is the
   * one reported when it is absent, even if other views are missing too.
   */
  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final MaterialCardView summaryCard;

  @NonNull
  public final LinearLayout bodyContainer;

  /**
   * infoConstraint and contentConstraint are the two ConstraintLayout views bound here; their
   * constraints come from the layout, and this class changes none of them.
   */
  @NonNull
  public final ConstraintLayout infoConstraint;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView captionText;

  /**
   * Bound as a plain ImageView; nothing in this class loads an image into it.
   */
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final MaterialTextView badgeText;

  /**
   * Filled from the doctor_subtitle id as a LinearLayout, so the layout must declare that id on a
   * LinearLayout or a subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialTextView heading1Text;

  @NonNull
  public final MaterialTextView heading2Text;

  @NonNull
  public final MaterialTextView heading3Text;

  /**
   * One of five RecyclerView fields, with secondaryList, tertiaryList, contentList and gridList.
   * None of them gets an adapter or layout manager here, so callers must set both before any rows
   * can appear.
   */
  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final MaterialTextView footnoteText;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final MaterialTextView metaText1;

  @NonNull
  public final MaterialTextView metaText2;

  @NonNull
  public final MaterialTextView metaText3;

  @NonNull
  public final RecyclerView tertiaryList;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Typed as plain View, so any widget under its id satisfies the lookup; dividerBottom works the
   * same way.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatButton secondaryButton;

  /**
   * The same object as the root passed to bind, exposed publicly because rootCoordinator is
   * private and this class has no getter for it.
   */
  @NonNull
  public final CoordinatorLayout rootCoordinatorAlt;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialTextView labelText;

  /**
   * Declared as AppCompatTextView rather than MaterialTextView; a MaterialTextView under this id
   * still fits, since it extends AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView tagText1;

  @NonNull
  public final AppCompatTextView tagText2;

  @NonNull
  public final MaterialToolbar topToolbar;

  @NonNull
  public final ConstraintLayout contentConstraint;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final MaterialTextView valueText1;

  @NonNull
  public final MaterialTextView valueText2;

  @NonNull
  public final MaterialTextView valueText3;

  @NonNull
  public final MaterialTextView valueText4;

  @NonNull
  public final RecyclerView gridList;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The arguments map one-to-one onto the fields in declaration order.
   */
  private CollapsingHeaderBinding(@NonNull CoordinatorLayout rootCoordinator,
      @NonNull AppCompatButton actionButton, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout headerContainer, @NonNull MaterialCardView summaryCard,
      @NonNull LinearLayout bodyContainer, @NonNull ConstraintLayout infoConstraint,
      @NonNull MaterialTextView titleText, @NonNull MaterialTextView subtitleText,
      @NonNull MaterialTextView captionText, @NonNull ImageView avatarImage,
      @NonNull FrameLayout badgeFrame, @NonNull MaterialTextView badgeText,
      @NonNull LinearLayout detailsContainer, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialTextView heading1Text, @NonNull MaterialTextView heading2Text,
      @NonNull MaterialTextView heading3Text, @NonNull RecyclerView primaryList,
      @NonNull MaterialTextView footnoteText, @NonNull RecyclerView secondaryList,
      @NonNull ImageView bannerImage, @NonNull MaterialTextView metaText1,
      @NonNull MaterialTextView metaText2, @NonNull MaterialTextView metaText3,
      @NonNull RecyclerView tertiaryList, @NonNull LinearLayout footerContainer,
      @NonNull MaterialTextView footerText, @NonNull View dividerTop, @NonNull View dividerBottom,
      @NonNull AppCompatButton secondaryButton, @NonNull CoordinatorLayout rootCoordinatorAlt,
      @NonNull LinearLayout toolbarContainer, @NonNull ImageView iconImage,
      @NonNull MaterialTextView labelText, @NonNull AppCompatTextView tagText1,
      @NonNull AppCompatTextView tagText2, @NonNull MaterialToolbar topToolbar,
      @NonNull ConstraintLayout contentConstraint, @NonNull RecyclerView contentList,
      @NonNull LinearLayout extraContainer, @NonNull MaterialTextView valueText1,
      @NonNull MaterialTextView valueText2, @NonNull MaterialTextView valueText3,
      @NonNull MaterialTextView valueText4, @NonNull RecyclerView gridList) {
    this.rootCoordinator = rootCoordinator;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.headerContainer = headerContainer;
    this.summaryCard = summaryCard;
    this.bodyContainer = bodyContainer;
    this.infoConstraint = infoConstraint;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.avatarImage = avatarImage;
    this.badgeFrame = badgeFrame;
    this.badgeText = badgeText;
    this.detailsContainer = detailsContainer;
    this.collapsingToolbar = collapsingToolbar;
    this.heading1Text = heading1Text;
    this.heading2Text = heading2Text;
    this.heading3Text = heading3Text;
    this.primaryList = primaryList;
    this.footnoteText = footnoteText;
    this.secondaryList = secondaryList;
    this.bannerImage = bannerImage;
    this.metaText1 = metaText1;
    this.metaText2 = metaText2;
    this.metaText3 = metaText3;
    this.tertiaryList = tertiaryList;
    this.footerContainer = footerContainer;
    this.footerText = footerText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.secondaryButton = secondaryButton;
    // Assigned separately from rootCoordinator, although bind passes the same root for both.
    this.rootCoordinatorAlt = rootCoordinatorAlt;
    this.toolbarContainer = toolbarContainer;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.topToolbar = topToolbar;
    this.contentConstraint = contentConstraint;
    this.contentList = contentList;
    this.extraContainer = extraContainer;
    this.valueText1 = valueText1;
    this.valueText2 = valueText2;
    this.valueText3 = valueText3;
    this.valueText4 = valueText4;
    this.gridList = gridList;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater does not turn
   * the root's layout_ attributes into LayoutParams, so the caller supplies those when adding the
   * root.
   */
  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because passing true would make inflate return
    // the parent. The root is added by hand below, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.secondary_home_view, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingHeaderBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it identifies the view
    // that was not found.
    int id;
    // Labeled block: a null lookup breaks out to the throw below and skips the remaining lookups,
    // so only a full pass reaches the return.
    missingId: {
      id = R.id.action_close_button;
      // findChildViewById searches the views beneath rootView and casts the match to the local
      // variable's type. A view of an unrelated class therefore throws ClassCastException here
      // instead of taking the missing-id path.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_header_area;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.card_info;
      MaterialCardView summaryCard = ViewBindings.findChildViewById(rootView, id);
      if (summaryCard == null) {
        break missingId;
      }

      id = R.id.card_normal_area;
      LinearLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = R.id.clinic_info_area;
      ConstraintLayout infoConstraint = ViewBindings.findChildViewById(rootView, id);
      if (infoConstraint == null) {
        break missingId;
      }

      id = R.id.clinic_title;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clinic_subtitle;
      MaterialTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.clinic_time;
      MaterialTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.doctor_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.doctor_info_chip_area;
      FrameLayout badgeFrame = ViewBindings.findChildViewById(rootView, id);
      if (badgeFrame == null) {
        break missingId;
      }

      id = R.id.doctor_title;
      MaterialTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.doctor_subtitle;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // Must be a CollapsingToolbarLayout or a subclass; a plain Toolbar under this id fails the
      // cast rather than being reported as missing.
      id = R.id.fixed_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.oration_id;
      MaterialTextView heading1Text = ViewBindings.findChildViewById(rootView, id);
      if (heading1Text == null) {
        break missingId;
      }

      id = R.id.oration_info;
      MaterialTextView heading2Text = ViewBindings.findChildViewById(rootView, id);
      if (heading2Text == null) {
        break missingId;
      }

      id = R.id.oration_message;
      MaterialTextView heading3Text = ViewBindings.findChildViewById(rootView, id);
      if (heading3Text == null) {
        break missingId;
      }

      // The first of the RecyclerView lookups; like the others, it only checks that the view is
      // present and bound.
      id = R.id.oration_recycler_view;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.oration_time;
      MaterialTextView footnoteText = ViewBindings.findChildViewById(rootView, id);
      if (footnoteText == null) {
        break missingId;
      }

      // Read as a RecyclerView, so the layout must declare this id on a RecyclerView for the cast
      // to succeed.
      id = R.id.oration_type_area;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      id = R.id.pill_shape_image_view;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.pre_info_title;
      MaterialTextView metaText1 = ViewBindings.findChildViewById(rootView, id);
      if (metaText1 == null) {
        break missingId;
      }

      id = R.id.prescription_title;
      MaterialTextView metaText2 = ViewBindings.findChildViewById(rootView, id);
      if (metaText2 == null) {
        break missingId;
      }

      id = R.id.primary_title;
      MaterialTextView metaText3 = ViewBindings.findChildViewById(rootView, id);
      if (metaText3 == null) {
        break missingId;
      }

      id = R.id.recycler_secondary;
      RecyclerView tertiaryList = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryList == null) {
        break missingId;
      }

      id = R.id.second_bottom_area;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.second_bottom_text;
      MaterialTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.second_bottom_title_underline;
      // Stored as a View, so this step tests only that the id is present, not which widget class
      // carries it.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.second_bottom_underline;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.second_close_button;
      AppCompatButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // The root is cast partway through the sequence. A root that is not a CoordinatorLayout
      // throws ClassCastException here, before the later ids are checked and without reaching the
      // missing-id message.
      CoordinatorLayout rootCoordinatorAlt = (CoordinatorLayout) rootView;

      id = R.id.second_sub_info_area;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.second_sub_info_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.second_sub_info_title;
      MaterialTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.second_sub_info_title_pre;
      // tagText1 and tagText2 are read as AppCompatTextView; the other text fields in this
      // sequence are MaterialTextView.
      AppCompatTextView tagText1 = ViewBindings.findChildViewById(rootView, id);
      if (tagText1 == null) {
        break missingId;
      }

      id = R.id.second_sub_info_title_pre_bottom;
      AppCompatTextView tagText2 = ViewBindings.findChildViewById(rootView, id);
      if (tagText2 == null) {
        break missingId;
      }

      // Bound as a MaterialToolbar; this class neither installs it as an action bar nor sets its
      // title.
      id = R.id.second_toolbar;
      MaterialToolbar topToolbar = ViewBindings.findChildViewById(rootView, id);
      if (topToolbar == null) {
        break missingId;
      }

      id = R.id.sub_info_area;
      ConstraintLayout contentConstraint = ViewBindings.findChildViewById(rootView, id);
      if (contentConstraint == null) {
        break missingId;
      }

      id = R.id.sub_info_recycler_view;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.sub_info_sub_title_area;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.sub_info_sub_title_message;
      MaterialTextView valueText1 = ViewBindings.findChildViewById(rootView, id);
      if (valueText1 == null) {
        break missingId;
      }

      id = R.id.sub_info_sub_title_message_end;
      MaterialTextView valueText2 = ViewBindings.findChildViewById(rootView, id);
      if (valueText2 == null) {
        break missingId;
      }

      id = R.id.sub_info_something;
      MaterialTextView valueText3 = ViewBindings.findChildViewById(rootView, id);
      if (valueText3 == null) {
        break missingId;
      }

      id = R.id.sub_info_title_message_center;
      MaterialTextView valueText4 = ViewBindings.findChildViewById(rootView, id);
      if (valueText4 == null) {
        break missingId;
      }

      // recycler_view is checked last, after the sub_info ids, so it is reported as missing only
      // when every earlier view was found.
      id = R.id.recycler_view;
      RecyclerView gridList = ViewBindings.findChildViewById(rootView, id);
      if (gridList == null) {
        break missingId;
      }

      // The root is cast again for rootCoordinator. It already passed the same cast for
      // rootCoordinatorAlt, so this cast cannot fail here.
      return new CollapsingHeaderBinding((CoordinatorLayout) rootView, actionButton, appBar,
          headerContainer, summaryCard, bodyContainer, infoConstraint, titleText, subtitleText,
          captionText, avatarImage, badgeFrame, badgeText, detailsContainer, collapsingToolbar,
          heading1Text, heading2Text, heading3Text, primaryList, footnoteText, secondaryList,
          bannerImage, metaText1, metaText2, metaText3, tertiaryList, footerContainer, footerText,
          dividerTop, dividerBottom, secondaryButton, rootCoordinatorAlt, toolbarContainer,
          iconImage, labelText, tagText1, tagText2, topToolbar, contentConstraint, contentList,
          extraContainer, valueText1, valueText2, valueText3, valueText4, gridList);
    }
    // Example: if both the appbar and clinic_title ids are absent, id still holds the appbar id
    // when the block exits, so only that one is named. getResourceName formats it as
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not an inflation error, for a layout that lacks a
    // required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
