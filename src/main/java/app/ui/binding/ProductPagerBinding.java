/*
 * Holds typed references for a ConstraintLayout-rooted screen that has two pagers, a footer
 * container, a dots indicator, two images, an add-to-cart view and an included navigation bar.
 * bind resolves the eight children in alphabetical order of their ids, hands the included bar to
 * NavBarBinding.bind, and throws naming the first id it cannot find. Both inflate overloads create
 * the layout and send its root through the same bind, so all three entry points run the same
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.viewpagerdots.DotsIndicator;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.AddToCartLayout;
import me.co.talderia.cosmetics.customViews.NonSwipeableViewPager;

/**
 * Binding for R.layout.product_pager, the main screen: the tab pager with its nav bar
 * (toolbarInclude), the loyalty-card button (backButton) and the card footer that opens over the
 * tabs (footer, with its close image, card pager and dots).
 */
public final class ProductPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddToCartLayout addToCart;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final DotsIndicator cardsIndicator;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ImageView image;

  /**
   * Typed as the custom pager class, and kept separate from the viewPager field below.
   */
  @NonNull
  public final NonSwipeableViewPager pager;

  /**
   * A nested binding, not a view; its root is the included bar found under R.id.toolbarInclude.
   */
  @NonNull
  public final NavBarBinding toolbarInclude;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind, which has already checked every argument for null.
   */
  private ProductPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddToCartLayout addToCart, @NonNull ImageView backButton,
      @NonNull DotsIndicator cardsIndicator, @NonNull ConstraintLayout footer,
      @NonNull ImageView image, @NonNull NonSwipeableViewPager pager,
      @NonNull NavBarBinding toolbarInclude, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addToCart = addToCart;
    this.backButton = backButton;
    this.cardsIndicator = cardsIndicator;
    this.footer = footer;
    this.image = image;
    this.pager = pager;
    this.toolbarInclude = toolbarInclude;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the product_pager root as the returned view, which bind casts to
    // ConstraintLayout; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductPagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves the failing id ready for the
    // message.
    missingId: {
      id = R.id.addToCart;
      AddToCartLayout addToCart = ViewBindings.findChildViewById(rootView, id);
      if (addToCart == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardsIndicator;
      DotsIndicator cardsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardsIndicator == null) {
        break missingId;
      }

      id = R.id.footer;
      ConstraintLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pager;
      NonSwipeableViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbarInclude;
      // Found as a plain View because NavBarBinding.bind performs its own cast to MyBottomNavView.
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // Binding the include here means a missing nav button throws from NavBarBinding.bind with
      // that button's id, before viewPager is checked; a found view that is not a MyBottomNavView
      // throws ClassCastException at the same point.
      NavBarBinding binding_toolbarInclude = NavBarBinding.bind(toolbarInclude);

      // Looked up last, so an error inside the include is reported before a missing viewPager.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all eight lookups have
      // passed.
      return new ProductPagerBinding((ConstraintLayout) rootView, addToCart, backButton,
          cardsIndicator, footer, image, pager, binding_toolbarInclude, viewPager);
    }
    // Example: if footer is absent, the block is left with id equal to R.id.footer, and image,
    // pager, the include and viewPager are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
