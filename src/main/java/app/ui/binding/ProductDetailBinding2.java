/*
 * Binds a product-detail screen rooted in a CoordinatorLayout to sixteen child views. These are an
 * app bar, a collapsing toolbar and a toolbar, a RecyclerView, the product image, six text views,
 * two plain divider views, an action button and two layout containers. The inflate overloads
 * create the layout and pass its root to bind, which can also be called on an existing tree. bind
 * resolves the ids in the order written and calls the private constructor only when all have been
 * found, so every public field of a built instance is non-null. The first unresolved id stops the
 * search and is reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class ProductDetailBinding2 {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBar;

  public final RecyclerView recyclerView;

  public final ImageView productImage;

  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Holds the view found under the info_container id.
   */
  public final LinearLayout deliveryLyt;

  public final com.google.android.material.textview.MaterialTextView titleText;

  /**
   * Holds the view found under the product_detail2_subtitle_text id.
   */
  public final com.google.android.material.textview.MaterialTextView lbl;

  public final AppCompatTextView priceText;

  /**
   * Holds the view found under the product_detail2_rating_text id.
   */
  public final com.google.android.material.textview.MaterialTextView oldPriceTxt;

  public final com.google.android.material.textview.MaterialTextView reviewsText;

  public final com.google.android.material.textview.MaterialTextView stockText;

  /**
   * Typed as a plain View, so bind applies no cast when it looks this up.
   */
  public final View topDivider;

  public final View bottomDivider;

  public final AppCompatButton actionButton;

  public final MaterialToolbar toolbar;

  /**
   * Holds the view found under the chip_layout id, cast to ConstraintLayout.
   */
  public final ConstraintLayout totalLyt;

  /**
   * Arguments must arrive in exactly the order bind passes them. Several share a type, such as the
   * MaterialTextViews and the two Views, so swapping two would still compile and silently bind the
   * wrong views.
   */
  private ProductDetailBinding2(CoordinatorLayout rootView, AppBarLayout appBar,
      RecyclerView recyclerView, ImageView productImage, CollapsingToolbarLayout collapsingToolbar,
      LinearLayout infoContainer, com.google.android.material.textview.MaterialTextView titleText,
      com.google.android.material.textview.MaterialTextView subtitleText,
      AppCompatTextView priceText, com.google.android.material.textview.MaterialTextView ratingText,
      com.google.android.material.textview.MaterialTextView reviewsText,
      com.google.android.material.textview.MaterialTextView stockText, View topDivider,
      View bottomDivider, AppCompatButton actionButton, MaterialToolbar toolbar,
      ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.productImage = productImage;
    this.collapsingToolbar = collapsingToolbar;
    this.deliveryLyt = infoContainer;
    this.titleText = titleText;
    this.lbl = subtitleText;
    this.priceText = priceText;
    this.oldPriceTxt = ratingText;
    this.reviewsText = reviewsText;
    this.stockText = stockText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.actionButton = actionButton;
    this.toolbar = toolbar;
    this.totalLyt = contentLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ProductDetailBinding2 inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the layout_ attributes on the root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ProductDetailBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the call returns the inflated CoordinatorLayout rather than
    // parent. bind depends on that for its root cast, and a non-null parent is required when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.product_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductDetailBinding2 bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.product_detail2_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.product_detail2_title_text;
      // The field is declared with the fully qualified MaterialTextView name but cast through the
      // imported simple name. Both refer to the same class.
      com.google.android.material.textview.MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.product_detail2_subtitle_text;
      com.google.android.material.textview.MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.product_detail2_price_text;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.product_detail2_rating_text;
      com.google.android.material.textview.MaterialTextView ratingText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviews_text;
      com.google.android.material.textview.MaterialTextView reviewsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = R.id.stock_text;
      com.google.android.material.textview.MaterialTextView stockText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // The dividers need no cast because the field type is View, so any view class under these
      // ids is accepted.
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.product_detail2_action_button;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.material_toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.chip_layout;
      // chip_layout is the last id checked. If it alone is missing, all fifteen earlier lookups
      // are discarded and the error names chip_layout.
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Because the root is cast last, a root that is not a CoordinatorLayout shows up only after
      // every child id resolves, as a ClassCastException rather than the missing-view error.
      return new ProductDetailBinding2((CoordinatorLayout) rootView, appBar, recyclerView,
          productImage, collapsingToolbar, infoContainer, titleText, subtitleText, priceText,
          ratingText, reviewsText, stockText, topDivider, bottomDivider, actionButton, toolbar,
          contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
