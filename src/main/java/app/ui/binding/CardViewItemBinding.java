/*
 * Wraps the views of the cardview_item layout in one object, with a final field for each of twenty
 * child views and the CardView root kept private behind getRootView. inflate builds the view tree
 * from the layout and passes it to bind. bind finds every child by id and hands them to the
 * private constructor, so a binding exists only once every child was found. Callers then read the
 * public fields instead of searching the tree themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

public final class CardViewItemBinding {
  /**
   * The outer view of the layout. It is a plain CardView and is a different object from the
   * cardView field, which is a MaterialCardView found among its children.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final LinearLayout contentRow;

  @NonNull
  public final AppCompatTextView detailText;

  @NonNull
  public final MaterialTextView headerText;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final AppCompatTextView labelOne;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView labelTwo;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final LinearLayout topRow;

  /**
   * Parameters are positional, and many share the type AppCompatTextView or ImageView, so a call
   * that swaps two of them still compiles but wires the wrong view to a field. Keep the arguments
   * in bind matched to this list, which is not the order in which bind looks views up.
   */
  private CardViewItemBinding(@NonNull CardView rootView, @NonNull ImageView arrowImage,
      @NonNull ImageView badgeImage, @NonNull LinearLayout bottomRow,
      @NonNull MaterialCardView cardView, @NonNull AppCompatTextView captionText,
      @NonNull LinearLayout contentRow, @NonNull AppCompatTextView detailText,
      @NonNull MaterialTextView headerText, @NonNull ImageView iconEnd,
      @NonNull AppCompatTextView labelOne, @NonNull AppCompatTextView labelThree,
      @NonNull AppCompatTextView labelTwo, @NonNull ImageView leftIcon,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView priceText,
      @NonNull ImageView previewImage,
      @NonNull ImageView rightIcon, @NonNull AppCompatTextView statusText,
      @NonNull MaterialTextView titleText, @NonNull LinearLayout topRow) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.bottomRow = bottomRow;
    this.cardView = cardView;
    this.captionText = captionText;
    this.contentRow = contentRow;
    this.detailText = detailText;
    this.headerText = headerText;
    this.iconEnd = iconEnd;
    this.labelOne = labelOne;
    this.labelThree = labelThree;
    this.labelTwo = labelTwo;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.previewImage = previewImage;
    this.rightIcon = rightIcon;
    this.statusText = statusText;
    this.titleText = titleText;
    this.topRow = topRow;
  }

  @NonNull
  public CardView getRootView() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; parent may be null otherwise.
   */
  @NonNull
  public static CardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only to build layout params for the root,
    // without attaching it. Attaching is done by hand below, so in both cases the binding wraps
    // the inflated layout root, not parent.
    View root = inflater.inflate(R.layout.cardview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws, so inflate either returns a complete
    // binding or fails.
    return bind(root);
  }

  @NonNull
  public static CardViewItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Lookups run in the order below, not in field order. If both left_icon and cardView are
    // missing, only left_icon is reported, because id still holds it when the first break fires.
    missingId: {
      id = R.id.left_icon;
      // findChildViewById searches the children of rootView, not rootView itself, so an id placed
      // on the root layout would count as missing.
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.top_row;
      LinearLayout topRow = ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.priceText;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detailText;
      AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.statusText;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.bottom_row;
      LinearLayout bottomRow = ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.labelOne;
      AppCompatTextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.labelTwo;
      AppCompatTextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = R.id.arrowImage;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.headerText;
      MaterialTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.contentRow;
      LinearLayout contentRow = ViewBindings.findChildViewById(rootView, id);
      if (contentRow == null) {
        break missingId;
      }

      id = R.id.captionText;
      AppCompatTextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.iconEnd;
      ImageView iconEnd = ViewBindings.findChildViewById(rootView, id);
      if (iconEnd == null) {
        break missingId;
      }

      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; otherwise a ClassCastException is thrown
      // after all twenty lookups have succeeded.
      return new CardViewItemBinding((CardView) rootView, arrowImage, badgeImage, bottomRow,
          cardView, captionText, contentRow, detailText, headerText, iconEnd, labelOne, labelThree,
          labelTwo, leftIcon, subtitleText, priceText, previewImage, rightIcon,
          statusText, titleText, topRow);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // name, such as one ending in :id/priceText, so the exception says which child the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
