/*
 * Gathers thirty-one child views of the cart_confirmation layout into final fields: nineteen
 * MaterialTextViews, four RecyclerViews, two ConstraintLayouts, two LinearLayouts, two ImageViews,
 * one AppCompatButton and one MaterialToolbar. Both inflate overloads end in bind, which searches
 * the tree for each id in a fixed order. bind stops at the first absent id with a
 * NullPointerException that names it. Only after every child is found does it cast the root to
 * LinearLayout and call the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

/**
 * Holds a typed reference to every view with an id in the cart_confirmation layout (the checkout
 * summary). Instances come only from bind, which refuses to build one while any of these views is
 * missing, so every public field is non-null. The root stays private and is reached through getRoot.
 */
public final class ToolbarListBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Each field name equals the layout id it is bound to; for example, addressChange holds
   * R.id.addressChange. The declaration order follows the lookup order in bind.
   */
  @NonNull
  public final MaterialTextView addressChange;
  @NonNull
  public final AppCompatButton actionButton;
  /**
   * Only the reference is stored; no adapter or layout manager is set here on this or the other
   * three RecyclerViews.
   */
  @NonNull
  public final RecyclerView additionalDiscountsA;
  @NonNull
  public final MaterialTextView cartDetails;
  /**
   * Typed as ConstraintLayout, like fastDeliveryLyt. The lookup only requires that a
   * ConstraintLayout carry this id and does not check what the container holds.
   */
  @NonNull
  public final ConstraintLayout deliveryH48Lyt;
  @NonNull
  public final MaterialTextView deliveryInfo;
  @NonNull
  public final ConstraintLayout fastDeliveryLyt;
  @NonNull
  public final MaterialTextView fastDeliveryMessage;
  @NonNull
  public final MaterialTextView fastDeliveryUpdate;
  /**
   * footer and linearSecond are LinearLayouts looked up by id inside the tree. rootView, also a
   * LinearLayout, comes from the cast in bind, not from a lookup.
   */
  @NonNull
  public final LinearLayout footer;
  @NonNull
  public final ImageView imageFifth;
  @NonNull
  public final ImageView imageThird;
  @NonNull
  public final LinearLayout linearSecond;
  @NonNull
  public final RecyclerView recyclerFourth;
  @NonNull
  public final RecyclerView recyclerSecond;
  @NonNull
  public final RecyclerView recyclerThird;
  @NonNull
  public final MaterialTextView textEighteenth;
  @NonNull
  public final MaterialTextView textEighth;
  @NonNull
  public final MaterialTextView textEleventh;
  @NonNull
  public final MaterialTextView textFifteenth;
  @NonNull
  public final MaterialTextView textFirst;
  @NonNull
  public final MaterialTextView textFourteenth;
  @NonNull
  public final MaterialTextView textFourth;
  @NonNull
  public final MaterialTextView textNinth;
  @NonNull
  public final MaterialTextView textSeventeenth;
  @NonNull
  public final MaterialTextView textSeventh;
  @NonNull
  public final MaterialTextView textTwentyFirst;
  @NonNull
  public final MaterialTextView textTwentyFourth;
  @NonNull
  public final MaterialTextView textTwentySecond;
  @NonNull
  public final MaterialTextView textTwentySixth;
  /**
   * The only MaterialToolbar here, and it is looked up last in bind, so it is reported missing
   * only when every other view exists.
   */
  @NonNull
  public final MaterialToolbar toolbar;
  /**
   * Nineteen MaterialTextView parameters share one type, so the argument list in bind must follow
   * this order exactly. A swap still compiles and binds the wrong view to a field.
   */
  private ToolbarListBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView addressChange,
      @NonNull AppCompatButton actionButton,
      @NonNull RecyclerView additionalDiscountsA,
      @NonNull MaterialTextView cartDetails,
      @NonNull ConstraintLayout deliveryH48Lyt,
      @NonNull MaterialTextView deliveryInfo,
      @NonNull ConstraintLayout fastDeliveryLyt,
      @NonNull MaterialTextView fastDeliveryMessage,
      @NonNull MaterialTextView fastDeliveryUpdate,
      @NonNull LinearLayout footer,
      @NonNull ImageView imageFifth,
      @NonNull ImageView imageThird,
      @NonNull LinearLayout linearSecond,
      @NonNull RecyclerView recyclerFourth,
      @NonNull RecyclerView recyclerSecond,
      @NonNull RecyclerView recyclerThird,
      @NonNull MaterialTextView textEighteenth,
      @NonNull MaterialTextView textEighth,
      @NonNull MaterialTextView textEleventh,
      @NonNull MaterialTextView textFifteenth,
      @NonNull MaterialTextView textFirst,
      @NonNull MaterialTextView textFourteenth,
      @NonNull MaterialTextView textFourth,
      @NonNull MaterialTextView textNinth,
      @NonNull MaterialTextView textSeventeenth,
      @NonNull MaterialTextView textSeventh,
      @NonNull MaterialTextView textTwentyFirst,
      @NonNull MaterialTextView textTwentyFourth,
      @NonNull MaterialTextView textTwentySecond,
      @NonNull MaterialTextView textTwentySixth,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressChange = addressChange;
    this.actionButton = actionButton;
    this.additionalDiscountsA = additionalDiscountsA;
    this.cartDetails = cartDetails;
    this.deliveryH48Lyt = deliveryH48Lyt;
    this.deliveryInfo = deliveryInfo;
    this.fastDeliveryLyt = fastDeliveryLyt;
    this.fastDeliveryMessage = fastDeliveryMessage;
    this.fastDeliveryUpdate = fastDeliveryUpdate;
    this.footer = footer;
    this.imageFifth = imageFifth;
    this.imageThird = imageThird;
    this.linearSecond = linearSecond;
    this.recyclerFourth = recyclerFourth;
    this.recyclerSecond = recyclerSecond;
    this.recyclerThird = recyclerThird;
    this.textEighteenth = textEighteenth;
    this.textEighth = textEighth;
    this.textEleventh = textEleventh;
    this.textFifteenth = textFifteenth;
    this.textFirst = textFirst;
    this.textFourteenth = textFourteenth;
    this.textFourth = textFourth;
    this.textNinth = textNinth;
    this.textSeventeenth = textSeventeenth;
    this.textSeventh = textSeventh;
    this.textTwentyFirst = textTwentyFirst;
    this.textTwentyFourth = textTwentyFourth;
    this.textTwentySecond = textTwentySecond;
    this.textTwentySixth = textTwentySixth;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same LinearLayout that bind received, already typed as LinearLayout rather than
   * View.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the layout root gets no layout parameters
    // from a container and is not placed in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own top view, which bind casts to
    // LinearLayout; an attached inflate would return the parent instead. A non-null parent still
    // supplies layout parameters. attachToParent set to true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.cart_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; break out with the id of the first one missing.
    int id;
    // For example, if the first three views exist but cartDetails does not, id holds
    // R.id.cartDetails at the break and the twenty-seven later lookups are skipped.
    missingId: {
      id = R.id.addressChange;
      // findChildViewById returns null when no child has this id, and also when the given view is
      // not a ViewGroup. Binding a single leaf view therefore reports addressChange, the first id,
      // as missing.
      MaterialTextView addressChange = ViewBindings.findChildViewById(rootView, id);
      if (addressChange == null) {
        break missingId;
      }

      id = R.id.actionButton;
      // No explicit cast is written because findChildViewById returns a generic type inferred from
      // the variable. A view of another class with this id still fails here with
      // ClassCastException.
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.additionalDiscountsA;
      RecyclerView additionalDiscountsA = ViewBindings.findChildViewById(rootView, id);
      if (additionalDiscountsA == null) {
        break missingId;
      }

      id = R.id.cartDetails;
      MaterialTextView cartDetails = ViewBindings.findChildViewById(rootView, id);
      if (cartDetails == null) {
        break missingId;
      }

      id = R.id.deliveryH48Lyt;
      ConstraintLayout deliveryH48Lyt = ViewBindings.findChildViewById(rootView, id);
      if (deliveryH48Lyt == null) {
        break missingId;
      }

      id = R.id.deliveryInfo;
      MaterialTextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.fastDeliveryLyt;
      ConstraintLayout fastDeliveryLyt = ViewBindings.findChildViewById(rootView, id);
      if (fastDeliveryLyt == null) {
        break missingId;
      }

      id = R.id.fastDeliveryMessage;
      MaterialTextView fastDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (fastDeliveryMessage == null) {
        break missingId;
      }

      id = R.id.fastDeliveryUpdate;
      MaterialTextView fastDeliveryUpdate = ViewBindings.findChildViewById(rootView, id);
      if (fastDeliveryUpdate == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.imageFifth;
      ImageView imageFifth = ViewBindings.findChildViewById(rootView, id);
      if (imageFifth == null) {
        break missingId;
      }

      id = R.id.imageThird;
      ImageView imageThird = ViewBindings.findChildViewById(rootView, id);
      if (imageThird == null) {
        break missingId;
      }

      id = R.id.linearSecond;
      LinearLayout linearSecond = ViewBindings.findChildViewById(rootView, id);
      if (linearSecond == null) {
        break missingId;
      }

      id = R.id.recyclerFourth;
      RecyclerView recyclerFourth = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFourth == null) {
        break missingId;
      }

      id = R.id.recyclerSecond;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      id = R.id.recyclerThird;
      RecyclerView recyclerThird = ViewBindings.findChildViewById(rootView, id);
      if (recyclerThird == null) {
        break missingId;
      }

      id = R.id.textEighteenth;
      // Lookup order, not id order, decides which missing view is reported. If textEighteenth and
      // toolbar are both absent, only textEighteenth is named, because the break happens here
      // first.
      MaterialTextView textEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (textEighteenth == null) {
        break missingId;
      }

      id = R.id.textEighth;
      MaterialTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.textEleventh;
      MaterialTextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.textFifteenth;
      MaterialTextView textFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFifteenth == null) {
        break missingId;
      }

      // id must be set before each search. If it were assigned after, a break would report the id
      // of the previous, successfully found view instead of this one.
      id = R.id.textFirst;
      MaterialTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textFourteenth;
      MaterialTextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      id = R.id.textFourth;
      MaterialTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textNinth;
      MaterialTextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.textSeventeenth;
      MaterialTextView textSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (textSeventeenth == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      MaterialTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.textTwentyFirst;
      MaterialTextView textTwentyFirst = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFirst == null) {
        break missingId;
      }

      id = R.id.textTwentyFourth;
      MaterialTextView textTwentyFourth = ViewBindings.findChildViewById(rootView, id);
      if (textTwentyFourth == null) {
        break missingId;
      }

      id = R.id.textTwentySecond;
      MaterialTextView textTwentySecond = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySecond == null) {
        break missingId;
      }

      id = R.id.textTwentySixth;
      MaterialTextView textTwentySixth = ViewBindings.findChildViewById(rootView, id);
      if (textTwentySixth == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only here, after every child is found. A tree whose children all
      // match but whose top view is not a LinearLayout fails with ClassCastException rather than
      // the missing-view error.
      return new ToolbarListBinding((LinearLayout) rootView, addressChange, actionButton,
          additionalDiscountsA, cartDetails, deliveryH48Lyt, deliveryInfo, fastDeliveryLyt,
          fastDeliveryMessage, fastDeliveryUpdate, footer, imageFifth, imageThird,
          linearSecond, recyclerFourth, recyclerSecond, recyclerThird, textEighteenth,
          textEighth, textEleventh, textFifteenth, textFirst, textFourteenth, textFourth,
          textNinth, textSeventeenth, textSeventh, textTwentyFirst, textTwentyFourth,
          textTwentySecond, textTwentySixth, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name, so in the case traced
    // above the message ends with id/cartDetails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
