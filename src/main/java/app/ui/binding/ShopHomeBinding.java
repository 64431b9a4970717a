/*
 * Binds the shop home screen, rooted in a ConstraintLayout, to twenty-five child views. They
 * include a header, a filter bar, an add-to-cart control, banner and promo sections, product and
 * category lists, a chip row, empty and error texts, search controls, a loading shimmer and a
 * bottom bar. inflate creates the layout and hands its root to bind, and bind may also be given an
 * existing tree. bind looks up the twenty-five ids one after another and stops at the first that
 * is absent, reporting it in a NullPointerException. As a result, a built instance has every field
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.customViews.AddToCartLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class ShopHomeBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView headerText;

  public final LinearLayout filterBar;

  /**
   * bind requires the view under the add_to_cart id to be an AddToCartLayout or a subclass of it.
   */
  public final AddToCartLayout addToCartLayout;

  public final MaterialTextView sectionTitle;

  public final LinearLayout bannerContainer;

  /**
   * The divider fields are typed View and are taken without a cast.
   */
  public final View bannerDivider;

  public final ImageView heroImage;

  public final MaterialTextView promoHeading;

  public final RecyclerView productList;

  public final FrameLayout promoContainer;

  public final MaterialTextView promoTitle;

  public final LinearLayout categoryRow;

  public final RecyclerView categoryList;

  public final HorizontalScrollView chipScroll;

  public final LinearLayout chipRow;

  public final AppCompatTextView emptyText;

  public final AppCompatTextView errorText;

  public final AppCompatButton searchButton;

  /**
   * This is the androidx.appcompat SearchView, so a view of the platform SearchView class under
   * this id fails the cast.
   */
  public final SearchView searchView;

  public final MaterialTextView footerText;

  public final View footerDivider;

  /**
   * The binding only holds this reference and does not start or stop the shimmer itself.
   */
  public final ShimmerFrameLayout loadingShimmer;

  public final MaterialTextView priceLabel;

  public final MaterialTextView subtitleText;

  /**
   * Holds the view found under the material_toolbar id, which bind casts to LinearLayout.
   */
  public final LinearLayout bottomBar;

  /**
   * The twenty-six parameters come in the order bind passes them. Many share a type, so a
   * reordering would compile yet bind views to the wrong fields.
   */
  private ShopHomeBinding(ConstraintLayout rootView, AppCompatTextView headerText,
      LinearLayout filterBar, AddToCartLayout addToCartLayout,
      MaterialTextView sectionTitle, LinearLayout bannerContainer, View bannerDivider,
      ImageView heroImage, MaterialTextView promoHeading, RecyclerView productList,
      FrameLayout promoContainer, MaterialTextView promoTitle, LinearLayout categoryRow,
      RecyclerView categoryList, HorizontalScrollView chipScroll, LinearLayout chipRow,
      AppCompatTextView emptyText, AppCompatTextView errorText, AppCompatButton searchButton,
      SearchView searchView, MaterialTextView footerText, View footerDivider,
      ShimmerFrameLayout loadingShimmer, MaterialTextView priceLabel,
      MaterialTextView subtitleText, LinearLayout bottomBar) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.filterBar = filterBar;
    this.addToCartLayout = addToCartLayout;
    this.sectionTitle = sectionTitle;
    this.bannerContainer = bannerContainer;
    this.bannerDivider = bannerDivider;
    this.heroImage = heroImage;
    this.promoHeading = promoHeading;
    this.productList = productList;
    this.promoContainer = promoContainer;
    this.promoTitle = promoTitle;
    this.categoryRow = categoryRow;
    this.categoryList = categoryList;
    this.chipScroll = chipScroll;
    this.chipRow = chipRow;
    this.emptyText = emptyText;
    this.errorText = errorText;
    this.searchButton = searchButton;
    this.searchView = searchView;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
    this.loadingShimmer = loadingShimmer;
    this.priceLabel = priceLabel;
    this.subtitleText = subtitleText;
    this.bottomBar = bottomBar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ShopHomeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ShopHomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated ConstraintLayout itself rather than
    // parent. bind needs that view for its root cast, and parent is attached to separately below.
    View root = inflater.inflate(R.layout.shop_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ShopHomeBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The labelled block lets any of the twenty-five checks leave with break, skipping the return.
    // id is reassigned before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      id = R.id.header_text;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      // Each cast checks the found view's class. A view of a different type under the id throws a
      // ClassCastException instead of the missing-view error.
      id = R.id.add_to_cart;
      AddToCartLayout addToCartLayout = (AddToCartLayout) ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }

      id = R.id.section_title;
      MaterialTextView sectionTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.banner_container;
      LinearLayout bannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_divider;
      View bannerDivider = ViewBindings.findChildViewById(rootView, id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.hero_image;
      ImageView heroImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.promo_heading;
      MaterialTextView promoHeading = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (promoHeading == null) {
        break missingId;
      }

      id = R.id.product_list;
      // Both RecyclerViews are only looked up here. The binding attaches no adapters or layout
      // managers.
      RecyclerView productList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.promo_container;
      FrameLayout promoContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promo_title;
      MaterialTextView promoTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.category_row;
      LinearLayout categoryRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (categoryRow == null) {
        break missingId;
      }

      id = R.id.category_list;
      RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.chip_scroll;
      HorizontalScrollView chipScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = R.id.chip_row;
      LinearLayout chipRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (chipRow == null) {
        break missingId;
      }

      id = R.id.empty_text;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.error_text;
      AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatButton searchButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.shop_home_footer_text;
      MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The footer divider uses the divider_line id. Lookups are limited to this root, so the same
      // id in other layouts does not interfere.
      id = R.id.divider_line;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      ShimmerFrameLayout loadingShimmer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }

      id = R.id.price_label;
      MaterialTextView priceLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.shop_home_subtitle_text;
      MaterialTextView subtitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // This is the last lookup. If only material_toolbar is missing, the twenty-four views
      // already found are dropped and the message names material_toolbar. ProductDetailBinding2
      // resolves the same id as a MaterialToolbar, each within its own root.
      id = R.id.material_toolbar;
      LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another class then fails
      // with a ClassCastException.
      return new ShopHomeBinding((ConstraintLayout) rootView, headerText, filterBar,
          addToCartLayout, sectionTitle, bannerContainer, bannerDivider, heroImage,
          promoHeading, productList, promoContainer, promoTitle, categoryRow, categoryList,
          chipScroll, chipRow, emptyText, errorText, searchButton, searchView, footerText,
          footerDivider, loadingShimmer, priceLabel, subtitleText, bottomBar);
    }
    // This is reached only by a break. getResourceName gives the id's package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
