/*
 * Gives typed access to the children of the constraint_card_item layout: twenty-one child views
 * held in public final fields, with the ConstraintLayout root behind getRootView. inflate creates
 * the view tree and hands it to bind. bind resolves each child by id in a fixed sequence and
 * passes all of them to the private constructor. A binding therefore exists only when the layout
 * contains every required child; otherwise bind throws a NullPointerException naming the first id
 * it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

public final class ConstraintCardItemBinding {
  /**
   * The top-level ConstraintLayout of the layout, returned by getRootView. It is a different
   * object from the cardView field, which is a MaterialCardView child.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final AppCompatTextView footerText;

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
   * Arguments are matched by position, and several share the type AppCompatTextView or ImageView.
   * A mix-up between two of them still compiles but puts the wrong view in a field, so any change
   * here must be mirrored in the call in bind.
   */
  private ConstraintCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ImageView badgeImage,
      @NonNull LinearLayout bottomRow, @NonNull MaterialCardView cardView,
      @NonNull AppCompatTextView captionText, @NonNull LinearLayout contentRow,
      @NonNull AppCompatTextView detailText, @NonNull MaterialTextView headerText,
      @NonNull ImageView iconEnd, @NonNull AppCompatTextView labelOne,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView labelTwo,
      @NonNull ImageView leftIcon, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView footerText, @NonNull ImageView previewImage,
      @NonNull ImageView rightIcon,
      @NonNull AppCompatTextView statusText,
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
    this.footerText = footerText;
    this.previewImage = previewImage;
    this.rightIcon = rightIcon;
    this.statusText = statusText;
    this.titleText = titleText;
    this.topRow = topRow;
  }

  /**
   * Returns the root that bind received, which after inflate is the freshly inflated layout root.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with true, the addView call below
   * dereferences it.
   */
  @NonNull
  public static ConstraintCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the last argument, parent only supplies layout params and the view is not yet
    // attached. Attaching happens explicitly below, so root is always the layout root rather than
    // parent.
    View root = inflater.inflate(R.layout.constraint_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintCardItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Because id is assigned before every search, a break leaves it naming the missing child.
    // Searches follow the order below, so when several children are absent, only the earliest one
    // in this sequence appears in the message.
    missingId: {
      id = R.id.left_icon;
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

      // footerText is the one child this layout requires beyond those bound by
      // CardViewItemBinding. A layout without it fails here with a message ending in
      // id/footerText, even if every other id exists.
      id = R.id.footerText;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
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

      // The root must be a ConstraintLayout or this cast throws a ClassCastException. The argument
      // order has to follow the constructor's parameter list, not the lookup order above.
      return new ConstraintCardItemBinding((ConstraintLayout) rootView, arrowImage, badgeImage,
          bottomRow, cardView, captionText, contentRow, detailText, headerText, iconEnd, labelOne,
          labelThree, labelTwo, leftIcon, subtitleText, priceText,
          footerText, previewImage, rightIcon,
          statusText, titleText, topRow);
    }
    // getResourceName converts the failing id into its full resource name for the message, such as
    // one ending in :id/headerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
