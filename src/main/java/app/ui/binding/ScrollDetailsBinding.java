/*
 * Binds the scroll_details layout: a NestedScrollView root and twenty-eight views found under it.
 * These are three RecyclerViews, three ConstraintLayouts, a LinearLayout, two plain Views and
 * nineteen MaterialTextViews. inflate builds the tree and passes it to bind. bind resolves the
 * children in a fixed order and returns a binding only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first missing id. Many public fields are named
 * differently from the ids and constructor parameters that fill them, so the constructor shows
 * which view each field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class ScrollDetailsBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from R.id.action_buttons through the actionButtons parameter.
   */
  @NonNull
  public final RecyclerView thirdList;

  /**
   * Filled from R.id.actions_list through the actionsList parameter.
   */
  @NonNull
  public final RecyclerView additionalDiscountsA;

  /**
   * Filled from R.id.detail_rows through the detailRows parameter.
   */
  @NonNull
  public final RecyclerView secondList;

  /**
   * Holds the hero_title view; deliveryExpectationText below holds hero_subtitle.
   */
  @NonNull
  public final MaterialTextView detailValueOne;

  @NonNull
  public final MaterialTextView deliveryExpectationText;

  /**
   * Found under R.id.info_container.
   */
  @NonNull
  public final ConstraintLayout heroCard;

  /**
   * Holds the hero_chip view.
   */
  @NonNull
  public final MaterialTextView detailValueTwo;

  /**
   * Holds left_text_view; deliveryAddressText below holds left_value and detailLabelTwo holds
   * middle_text_view.
   */
  @NonNull
  public final MaterialTextView deliveryDetails;

  @NonNull
  public final MaterialTextView deliveryAddressText;

  @NonNull
  public final MaterialTextView detailLabelTwo;

  @NonNull
  public final MaterialTextView rightTextView;

  @NonNull
  public final MaterialTextView rightValue;

  @NonNull
  public final ConstraintLayout statsLayout;

  /**
   * footerTextSeven and footerTextEight hold stats line one, first and second; the first comes
   * from R.id.info_text and the second from stats_line1_second.
   */
  @NonNull
  public final MaterialTextView footerTextSeven;

  @NonNull
  public final MaterialTextView footerTextEight;

  @NonNull
  public final MaterialTextView statsLine2First;

  /**
   * Holds stats_line2_second; footerTextNine and footerTextThree likewise hold the second text of
   * lines three and four.
   */
  @NonNull
  public final MaterialTextView footerTextFour;

  @NonNull
  public final MaterialTextView statsLine3First;

  @NonNull
  public final MaterialTextView footerTextNine;

  @NonNull
  public final MaterialTextView statsLine4First;

  @NonNull
  public final MaterialTextView footerTextThree;

  @NonNull
  public final MaterialTextView statsLine5First;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Typed as plain View, so any view class under bottom_line is accepted; the same holds for
   * chipLine.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Holds the bottom_value view.
   */
  @NonNull
  public final MaterialTextView bottomText;

  /**
   * Holds the view under R.id.chip_layout.
   */
  @NonNull
  public final ConstraintLayout actionRow;

  @NonNull
  public final MaterialTextView chipValue;

  @NonNull
  public final View chipLine;

  /**
   * All parameters are positional, and many share the MaterialTextView type. Swapping two of them
   * in bind's call still compiles but binds the wrong views, so keep bind's argument list in the
   * same order as this signature.
   */
  private ScrollDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView actionButtons, @NonNull RecyclerView actionsList,
      @NonNull RecyclerView detailRows, @NonNull MaterialTextView heroTitle,
      @NonNull MaterialTextView heroSubtitle, @NonNull ConstraintLayout heroCard,
      @NonNull MaterialTextView heroChip, @NonNull MaterialTextView leftTextView,
      @NonNull MaterialTextView leftValue, @NonNull MaterialTextView middleTextView,
      @NonNull MaterialTextView rightTextView, @NonNull MaterialTextView rightValue,
      @NonNull ConstraintLayout statsLayout, @NonNull MaterialTextView statsLine1First,
      @NonNull MaterialTextView statsLine1Second, @NonNull MaterialTextView statsLine2First,
      @NonNull MaterialTextView statsLine2Second, @NonNull MaterialTextView statsLine3First,
      @NonNull MaterialTextView statsLine3Second, @NonNull MaterialTextView statsLine4First,
      @NonNull MaterialTextView statsLine4Second, @NonNull MaterialTextView statsLine5First,
      @NonNull LinearLayout bottomLayout,
      @NonNull View bottomLine, @NonNull MaterialTextView bottomValue,
      @NonNull ConstraintLayout chipLayout, @NonNull MaterialTextView chipValue,
      @NonNull View chipLine) {
    this.rootView = rootView;
    this.thirdList = actionButtons;
    this.additionalDiscountsA = actionsList;
    this.secondList = detailRows;
    this.detailValueOne = heroTitle;
    this.deliveryExpectationText = heroSubtitle;
    this.heroCard = heroCard;
    this.detailValueTwo = heroChip;
    this.deliveryDetails = leftTextView;
    this.deliveryAddressText = leftValue;
    this.detailLabelTwo = middleTextView;
    this.rightTextView = rightTextView;
    this.rightValue = rightValue;
    this.statsLayout = statsLayout;
    this.footerTextSeven = statsLine1First;
    this.footerTextEight = statsLine1Second;
    this.statsLine2First = statsLine2First;
    this.footerTextFour = statsLine2Second;
    this.statsLine3First = statsLine3First;
    this.footerTextNine = statsLine3Second;
    this.statsLine4First = statsLine4First;
    this.footerTextThree = statsLine4Second;
    this.statsLine5First = statsLine5First;
    this.bottomLayout = bottomLayout;
    this.bottomLine = bottomLine;
    this.bottomText = bottomValue;
    this.actionRow = chipLayout;
    this.chipValue = chipValue;
    this.chipLine = chipLine;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the root is attached by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups follow the constructor order. With both hero_title and chip_line missing, the
      // exception names hero_title, because the break happens at the first failure and later ids
      // are never tried.
      id = R.id.action_buttons;
      RecyclerView actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.actions_list;
      RecyclerView actionsList = ViewBindings.findChildViewById(rootView, id);
      if (actionsList == null) {
        break missingId;
      }

      id = R.id.detail_rows;
      RecyclerView detailRows = ViewBindings.findChildViewById(rootView, id);
      if (detailRows == null) {
        break missingId;
      }

      id = R.id.hero_title;
      MaterialTextView heroTitle = ViewBindings.findChildViewById(rootView, id);
      if (heroTitle == null) {
        break missingId;
      }

      id = R.id.hero_subtitle;
      MaterialTextView heroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (heroSubtitle == null) {
        break missingId;
      }

      id = R.id.info_container;
      // The local is named heroCard while the id is info_container; only the id decides which view
      // is found.
      ConstraintLayout heroCard = ViewBindings.findChildViewById(rootView, id);
      if (heroCard == null) {
        break missingId;
      }

      id = R.id.hero_chip;
      MaterialTextView heroChip = ViewBindings.findChildViewById(rootView, id);
      if (heroChip == null) {
        break missingId;
      }

      id = R.id.left_text_view;
      MaterialTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.left_value;
      MaterialTextView leftValue = ViewBindings.findChildViewById(rootView, id);
      if (leftValue == null) {
        break missingId;
      }

      id = R.id.middle_text_view;
      MaterialTextView middleTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleTextView == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      MaterialTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.right_value;
      MaterialTextView rightValue = ViewBindings.findChildViewById(rootView, id);
      if (rightValue == null) {
        break missingId;
      }

      id = R.id.stats_layout;
      ConstraintLayout statsLayout = ViewBindings.findChildViewById(rootView, id);
      if (statsLayout == null) {
        break missingId;
      }

      id = R.id.info_text;
      // statsLine1First comes from R.id.info_text. Other bindings use the same id in their
      // layouts, but the search covers only views under rootView, so they do not interfere.
      MaterialTextView statsLine1First = ViewBindings.findChildViewById(rootView, id);
      if (statsLine1First == null) {
        break missingId;
      }

      id = R.id.stats_line1_second;
      MaterialTextView statsLine1Second = ViewBindings.findChildViewById(rootView, id);
      if (statsLine1Second == null) {
        break missingId;
      }

      id = R.id.stats_line2_first;
      MaterialTextView statsLine2First = ViewBindings.findChildViewById(rootView, id);
      if (statsLine2First == null) {
        break missingId;
      }

      id = R.id.stats_line2_second;
      MaterialTextView statsLine2Second = ViewBindings.findChildViewById(rootView, id);
      if (statsLine2Second == null) {
        break missingId;
      }

      id = R.id.stats_line3_first;
      MaterialTextView statsLine3First = ViewBindings.findChildViewById(rootView, id);
      if (statsLine3First == null) {
        break missingId;
      }

      id = R.id.stats_line3_second;
      MaterialTextView statsLine3Second = ViewBindings.findChildViewById(rootView, id);
      if (statsLine3Second == null) {
        break missingId;
      }

      id = R.id.stats_line4_first;
      MaterialTextView statsLine4First = ViewBindings.findChildViewById(rootView, id);
      if (statsLine4First == null) {
        break missingId;
      }

      id = R.id.stats_line4_second;
      MaterialTextView statsLine4Second = ViewBindings.findChildViewById(rootView, id);
      if (statsLine4Second == null) {
        break missingId;
      }

      id = R.id.stats_line5_first;
      MaterialTextView statsLine5First = ViewBindings.findChildViewById(rootView, id);
      if (statsLine5First == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      // Because the target type is View, this lookup fails only when no view has this id, never
      // through a class mismatch.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.bottom_value;
      MaterialTextView bottomValue = ViewBindings.findChildViewById(rootView, id);
      if (bottomValue == null) {
        break missingId;
      }

      id = R.id.chip_layout;
      ConstraintLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = R.id.chip_value;
      MaterialTextView chipValue = ViewBindings.findChildViewById(rootView, id);
      if (chipValue == null) {
        break missingId;
      }

      id = R.id.chip_line;
      // This is the last lookup; reaching the next statement means all twenty-eight views were
      // found.
      View chipLine = ViewBindings.findChildViewById(rootView, id);
      if (chipLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView, after all children were
      // already resolved.
      return new ScrollDetailsBinding((NestedScrollView) rootView, actionButtons, actionsList,
          detailRows, heroTitle, heroSubtitle, heroCard, heroChip, leftTextView, leftValue,
          middleTextView, rightTextView, rightValue, statsLayout, statsLine1First, statsLine1Second,
          statsLine2First, statsLine2Second, statsLine3First, statsLine3Second, statsLine4First,
          statsLine4Second, statsLine5First, bottomLayout, bottomLine, bottomValue,
          chipLayout, chipValue, chipLine);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
