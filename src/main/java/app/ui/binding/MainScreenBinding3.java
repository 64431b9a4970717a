/*
 * Collects twenty child views of the main screen layout under a CoordinatorLayout root, among them
 * a LoopingBanners view, a CustomScrollView, a SwipeRefreshLayout, two RecyclerViews and a
 * MaterialCardView. Only bind is offered, so the caller inflates the layout itself and passes its
 * root. bind resolves each child by ID in one fixed sequence and constructs the binding only when
 * all twenty are found. The first missing ID ends the search and is reported through a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.CustomScrollView;
import me.co.talderia.cosmetics.customViews.banners.LoopingBanners;

import androidx.viewbinding.ViewBindings;

public final class MainScreenBinding3 {
  private final CoordinatorLayout root;

  public final LoopingBanners banners;

  public final View overlay;

  public final ImageView logo;

  /**
   * Filled from the view under R.id.title, which reaches the constructor as its title parameter.
   */
  public final MaterialTextView cartNumber;

  public final RecyclerView list;

  /**
   * Filled from the view under R.id.icon, which reaches the constructor as its icon parameter.
   */
  public final ImageView cartBtn;

  public final ImageView avatar;

  public final CardView card;

  public final AppCompatTextView subtitle;

  public final CustomScrollView scrollView;

  public final ImageView photo;

  public final AppCompatTextView caption;

  public final View separator;

  public final RecyclerView grid;

  public final ImageView arrow;

  public final MaterialCardView promoCard;

  public final MaterialTextView label;

  public final MaterialTextView price;

  public final SwipeRefreshLayout refreshLayout;

  public final ImageView badge;

  /**
   * The parameter names title and icon differ from the fields they fill, cartNumber and cartBtn;
   * the position in the argument list, not the name, decides which field receives a view.
   */
  private MainScreenBinding3(CoordinatorLayout root, LoopingBanners banners, View overlay,
      ImageView logo, MaterialTextView title, RecyclerView list, ImageView icon, ImageView avatar,
      CardView card, AppCompatTextView subtitle, CustomScrollView scrollView, ImageView photo,
      AppCompatTextView caption, View separator, RecyclerView grid, ImageView arrow,
      MaterialCardView promoCard, MaterialTextView label, MaterialTextView price,
      SwipeRefreshLayout refreshLayout, ImageView badge) {
    this.root = root;
    this.banners = banners;
    this.overlay = overlay;
    this.logo = logo;
    this.cartNumber = title;
    this.list = list;
    this.cartBtn = icon;
    this.avatar = avatar;
    this.card = card;
    this.subtitle = subtitle;
    this.scrollView = scrollView;
    this.photo = photo;
    this.caption = caption;
    this.separator = separator;
    this.grid = grid;
    this.arrow = arrow;
    this.promoCard = promoCard;
    this.label = label;
    this.price = price;
    this.refreshLayout = refreshLayout;
    this.badge = badge;
  }

  public static MainScreenBinding3 bind(View rootView) {
    int id;
    // Each step assigns id before its lookup so that, after a break, id identifies the absent
    // view. For instance, if only R.id.grid is missing, fourteen lookups run, the fourteenth
    // returns null, and the message names grid; the six later IDs are never searched.
    missingId: {
      id = R.id.banners;
      LoopingBanners banners = (LoopingBanners) ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.overlay;
      // overlay and separator are kept as plain Views, so they are fetched without a cast and
      // accept any view type with that ID.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The cast requires the view under R.id.scrollView to be a CustomScrollView; a different
      // class there throws ClassCastException instead of the missing-view error.
      CustomScrollView scrollView = (CustomScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.caption;
      AppCompatTextView caption = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.grid;
      RecyclerView grid = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.promoCard;
      MaterialCardView promoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (promoCard == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.price;
      MaterialTextView price = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.badge;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // The root cast requires the passed view itself to be a CoordinatorLayout, which none of the
      // child lookups checks.
      return new MainScreenBinding3((CoordinatorLayout) rootView, banners, overlay, logo, title,
          list, icon, avatar, card, subtitle, scrollView, photo, caption, separator, grid, arrow,
          promoCard, label, price, refreshLayout, badge);
    }
    // Reached only by a break; the resource name of the last attempted ID becomes the tail of the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
