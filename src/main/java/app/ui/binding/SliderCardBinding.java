/*
 * Binds the slider_card layout, a MaterialCardView root, to nine children: an image container, a
 * header, a content image, a ViewPager with a dots indicator, a product icon and three text views
 * used for title, price and sale price. Inflate creates the tree and passes its root to bind. Bind
 * checks the children in a fixed order and constructs the binding only when all nine are found.
 * The first miss ends binding with a NullPointerException naming that id, and several fields come
 * from ids with other names.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.afollestad.viewpagerdots.DotsIndicator;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import me.co.talderia.cosmetics.R;

public final class SliderCardBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView mediaView;

  @NonNull
  public final AppCompatTextView titleTxt;

  @NonNull
  public final AppCompatTextView header1Txt;

  /**
   * Container around the image area, cast from the view with id image_layout_container.
   */
  @NonNull
  public final FrameLayout imageLayoutContainer;

  /**
   * Indicator type from the viewpagerdots library; the layout must declare this class for the cast
   * in bind to hold.
   */
  @NonNull
  public final DotsIndicator pagerDots;

  @NonNull
  public final AppCompatTextView priceTxt;

  @NonNull
  public final ShapeableImageView productIcon;

  @NonNull
  public final AppCompatTextView salesPriceTxt;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Argument order matches the lookup order in bind. titleTxt, priceTxt and salesPriceTxt share
   * one type, so changing their order at the call would swap them with no compile error.
   */
  private SliderCardBinding(@NonNull MaterialCardView rootView,
      @NonNull FrameLayout imageLayoutContainer, @NonNull AppCompatTextView header1Txt,
      @NonNull ImageView mediaView, @NonNull DotsIndicator pagerDots,
      @NonNull ShapeableImageView productIcon, @NonNull AppCompatTextView titleTxt,
      @NonNull AppCompatTextView priceTxt, @NonNull ViewPager viewPager,
      @NonNull AppCompatTextView salesPriceTxt) {
    this.rootView = rootView;
    this.mediaView = mediaView;
    this.titleTxt = titleTxt;
    this.header1Txt = header1Txt;
    this.imageLayoutContainer = imageLayoutContainer;
    this.pagerDots = pagerDots;
    this.priceTxt = priceTxt;
    this.productIcon = productIcon;
    this.salesPriceTxt = salesPriceTxt;
    this.viewPager = viewPager;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SliderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; added to the parent below only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.slider_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SliderCardBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.image_layout_container;
      FrameLayout imageLayoutContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayoutContainer == null) {
        break missingId;
      }

      id = R.id.header_1_txt;
      AppCompatTextView header1Txt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (header1Txt == null) {
        break missingId;
      }

      // mediaView is found under R.id.content_image.
      id = R.id.content_image;
      ImageView mediaView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.pager_dots;
      DotsIndicator pagerDots = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerDots == null) {
        break missingId;
      }

      id = R.id.product_icon;
      // The cast requires the product_icon view to be a ShapeableImageView; a plain ImageView
      // there throws ClassCastException.
      ShapeableImageView productIcon = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (productIcon == null) {
        break missingId;
      }

      // The three text views come from numbered ids: text1 gives titleTxt, text2 gives priceTxt
      // and text3 gives salesPriceTxt.
      id = R.id.text1;
      AppCompatTextView titleTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView priceTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Checked last; if only text3 is absent, id is R.id.text3 at the break and the message names
      // it.
      id = R.id.text3;
      AppCompatTextView salesPriceTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (salesPriceTxt == null) {
        break missingId;
      }

      // The root is cast after all nine children are found; a root of another type fails here with
      // ClassCastException.
      return new SliderCardBinding((MaterialCardView) rootView, imageLayoutContainer, header1Txt,
          mediaView, pagerDots, productIcon, titleTxt, priceTxt, viewPager, salesPriceTxt);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
