package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

/**
 * Holds a typed reference to every view with an id in the toolbar_list layout. Instances come only
 * from bind, which refuses to build one while any of these views is missing, so every public field
 * is non-null. The root stays private and is reached through getRoot.
 */
public final class ToolbarListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView brandsRcView;

  @NonNull
  public final RecyclerView categoriesRcView;

  @NonNull
  public final RecyclerView childCatRcView;

  @NonNull
  public final MaterialTextView brandsText;

  @NonNull
  public final ImageView brandsTitleIcon;

  @NonNull
  public final MaterialTextView brandsTitleText;

  @NonNull
  public final MaterialTextView categoriesText;

  @NonNull
  public final MaterialTextView childCatText;

  @NonNull
  public final ImageView catTitleIcon;

  @NonNull
  public final RecyclerView childChildCatRcView;

  @NonNull
  public final MaterialTextView childChildCatText;

  @NonNull
  public final LinearLayout containerLinear;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final AppCompatTextView itemText;

  @NonNull
  public final MaterialTextView itemsTitle;

  @NonNull
  public final MaterialTextView subCatStack;

  @NonNull
  public final MaterialTextView subChild;

  @NonNull
  public final MaterialTextView sub3;

  @NonNull
  public final MaterialTextView sub4;

  @NonNull
  public final MaterialTextView sub5;

  @NonNull
  public final MaterialTextView sub6;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final MaterialTextView textCart;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final MaterialTextView titleLabel;

  @NonNull
  public final ConstraintLayout brandTitleLyt;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final AppCompatButton arabicMenuButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final MaterialTextView tvSubTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView subCat1;

  @NonNull
  public final MaterialTextView subCat10;

  @NonNull
  public final MaterialTextView subCat11;

  @NonNull
  public final MaterialTextView subCat12;

  @NonNull
  public final MaterialTextView subCat13;

  @NonNull
  public final MaterialTextView subCat14;

  @NonNull
  public final MaterialTextView subCat15;

  @NonNull
  public final MaterialTextView subCat2;

  @NonNull
  public final MaterialTextView subCat3;

  @NonNull
  public final LinearLayout subCatT;

  @NonNull
  public final View subCatTDivider;

  @NonNull
  public final View subCatTDivider2;

  @NonNull
  public final MaterialTextView subCatText;

  @NonNull
  public final MaterialTextView subCatTime;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so bind is the only way in. Parameters are positional and long runs share one type
   * (MaterialTextView, View), so swapping two of them still compiles and quietly wires the wrong
   * view. The order must match the call at the end of bind.
   */
  private ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView brandsRcView,
      @NonNull RecyclerView categoriesRcView, @NonNull RecyclerView childCatRcView,
      @NonNull MaterialTextView brandsText, @NonNull ImageView brandsTitleIcon,
      @NonNull MaterialTextView brandsTitleText, @NonNull MaterialTextView categoriesText,
      @NonNull MaterialTextView childCatText, @NonNull ImageView catTitleIcon,
      @NonNull RecyclerView childChildCatRcView, @NonNull MaterialTextView childChildCatText,
      @NonNull LinearLayout containerLinear, @NonNull ImageView imageView,
      @NonNull ImageView imgSearch, @NonNull AppCompatTextView itemText,
      @NonNull MaterialTextView itemsTitle, @NonNull MaterialTextView subCatStack,
      @NonNull MaterialTextView subChild, @NonNull MaterialTextView sub3,
      @NonNull MaterialTextView sub4, @NonNull MaterialTextView sub5, @NonNull MaterialTextView sub6,
      @NonNull ConstraintLayout titleLayout,
      @NonNull MaterialTextView textCart, @NonNull ImageView titleIcon,
      @NonNull MaterialTextView titleLabel,
      @NonNull ConstraintLayout brandTitleLyt, @NonNull ImageView shareIcon,
      @NonNull MaterialTextView titleText, @NonNull AppCompatButton arabicMenuButton,
      @NonNull View divider, @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull MaterialTextView tvSubTitle, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView subCat1, @NonNull MaterialTextView subCat10,
      @NonNull MaterialTextView subCat11, @NonNull MaterialTextView subCat12,
      @NonNull MaterialTextView subCat13, @NonNull MaterialTextView subCat14,
      @NonNull MaterialTextView subCat15, @NonNull MaterialTextView subCat2,
      @NonNull MaterialTextView subCat3,
      @NonNull LinearLayout subCatT, @NonNull View subCatTDivider,
      @NonNull View subCatTDivider2, @NonNull MaterialTextView subCatText,
      @NonNull MaterialTextView subCatTime, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.brandsRcView = brandsRcView;
    this.categoriesRcView = categoriesRcView;
    this.childCatRcView = childCatRcView;
    this.brandsText = brandsText;
    this.brandsTitleIcon = brandsTitleIcon;
    this.brandsTitleText = brandsTitleText;
    this.categoriesText = categoriesText;
    this.childCatText = childCatText;
    this.catTitleIcon = catTitleIcon;
    this.childChildCatRcView = childChildCatRcView;
    this.childChildCatText = childChildCatText;
    this.containerLinear = containerLinear;
    this.imageView = imageView;
    this.imgSearch = imgSearch;
    this.itemText = itemText;
    this.itemsTitle = itemsTitle;
    this.subCatStack = subCatStack;
    this.subChild = subChild;
    this.sub3 = sub3;
    this.sub4 = sub4;
    this.sub5 = sub5;
    this.sub6 = sub6;
    this.titleLayout = titleLayout;
    this.textCart = textCart;
    this.titleIcon = titleIcon;
    this.titleLabel = titleLabel;
    this.brandTitleLyt = brandTitleLyt;
    this.shareIcon = shareIcon;
    this.titleText = titleText;
    this.arabicMenuButton = arabicMenuButton;
    this.divider = divider;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.tvSubTitle = tvSubTitle;
    this.toolbar = toolbar;
    this.subCat1 = subCat1;
    this.subCat10 = subCat10;
    this.subCat11 = subCat11;
    this.subCat12 = subCat12;
    this.subCat13 = subCat13;
    this.subCat14 = subCat14;
    this.subCat15 = subCat15;
    this.subCat2 = subCat2;
    this.subCat3 = subCat3;
    this.subCatT = subCatT;
    this.subCatTDivider = subCatTDivider;
    this.subCatTDivider2 = subCatTDivider2;
    this.subCatText = subCatText;
    this.subCatTime = subCatTime;
    this.viewDivider = viewDivider;
  }

  /**
   * This is the inflated toolbar_list root, not the parent given to inflate, even after attaching.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root is neither attached nor measured against a parent; the caller adds it
   * where needed.
   */
  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because with true LayoutInflater returns the parent
    // instead of the inflated view. bind would then search and cast the parent. The parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.toolbar_list, parent, false);
    // The view is added before bind runs, so if bind throws, the root is already inside the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes a view already inflated from toolbar_list. Every id below is required, and the first one
   * not found ends in a NullPointerException that names it. The root is cast to ConstraintLayout
   * only after all lookups succeed. A different root class with all ids present therefore gives a
   * ClassCastException instead.
   */
  @NonNull
  public static ToolbarListBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id for the error below.
    int id;
    // The lookups run in this fixed order. If both brands_rc_view and toolbar are absent, the
    // error names brands_rc_view, and toolbar is never checked.
    missingId: {
      id = R.id.brands_rc_view;
      // Each cast fixes the class the layout must use at that id. A view of another class throws a
      // ClassCastException here rather than the missing-view error.
      RecyclerView brandsRcView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (brandsRcView == null) {
        break missingId;
      }

      id = R.id.categories_rc_view;
      RecyclerView categoriesRcView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesRcView == null) {
        break missingId;
      }

      id = R.id.child_cat_rc_view;
      RecyclerView childCatRcView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (childCatRcView == null) {
        break missingId;
      }

      id = R.id.brands_text;
      MaterialTextView brandsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (brandsText == null) {
        break missingId;
      }

      id = R.id.brands_title_icon;
      ImageView brandsTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (brandsTitleIcon == null) {
        break missingId;
      }

      id = R.id.brands_title_text;
      MaterialTextView brandsTitleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (brandsTitleText == null) {
        break missingId;
      }

      id = R.id.categories_text;
      MaterialTextView categoriesText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoriesText == null) {
        break missingId;
      }

      id = R.id.child_cat_text;
      MaterialTextView childCatText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (childCatText == null) {
        break missingId;
      }

      id = R.id.cat_title_icon;
      ImageView catTitleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catTitleIcon == null) {
        break missingId;
      }

      id = R.id.child_child_cat_rc_view;
      RecyclerView childChildCatRcView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (childChildCatRcView == null) {
        break missingId;
      }

      id = R.id.child_child_cat_text;
      MaterialTextView childChildCatText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (childChildCatText == null) {
        break missingId;
      }

      id = R.id.container_linear;
      LinearLayout containerLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLinear == null) {
        break missingId;
      }

      // The field imageView is filled from id imageView5, so look for imageView5 in the layout.
      id = R.id.imageView5;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.item_text;
      // item_text is read as AppCompatTextView, while its neighbours use MaterialTextView.
      // MaterialTextView extends AppCompatTextView, so either class passes at this id.
      AppCompatTextView itemText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      id = R.id.items_title;
      MaterialTextView itemsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (itemsTitle == null) {
        break missingId;
      }

      id = R.id.sub_cat_stack;
      MaterialTextView subCatStack = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCatStack == null) {
        break missingId;
      }

      id = R.id.sub_child;
      MaterialTextView subChild = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subChild == null) {
        break missingId;
      }

      id = R.id.sub_3;
      MaterialTextView sub3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sub3 == null) {
        break missingId;
      }

      id = R.id.sub_4;
      MaterialTextView sub4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sub4 == null) {
        break missingId;
      }

      id = R.id.sub_5;
      MaterialTextView sub5 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sub5 == null) {
        break missingId;
      }

      id = R.id.sub_6;
      MaterialTextView sub6 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (sub6 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.text_cart;
      MaterialTextView textCart = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (textCart == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      id = R.id.title_label;
      MaterialTextView titleLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.brand_title_lyt;
      ConstraintLayout brandTitleLyt = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (brandTitleLyt == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.arabic_menu_button;
      AppCompatButton arabicMenuButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (arabicMenuButton == null) {
        break missingId;
      }

      id = R.id.divider;
      // Divider ids take no cast, so any View class is accepted there.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.tvSub_title;
      MaterialTextView tvSubTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The sub_cat ids go 1, 10 to 15, then 2 and 3. If sub_cat_2 and sub_cat_12 are both
      // missing, sub_cat_12 is reported.
      id = R.id.sub_cat_1;
      MaterialTextView subCat1 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat1 == null) {
        break missingId;
      }

      id = R.id.sub_cat_10;
      MaterialTextView subCat10 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat10 == null) {
        break missingId;
      }

      id = R.id.sub_cat_11;
      MaterialTextView subCat11 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat11 == null) {
        break missingId;
      }

      id = R.id.sub_cat_12;
      MaterialTextView subCat12 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat12 == null) {
        break missingId;
      }

      id = R.id.sub_cat_13;
      MaterialTextView subCat13 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat13 == null) {
        break missingId;
      }

      id = R.id.sub_cat_14;
      MaterialTextView subCat14 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat14 == null) {
        break missingId;
      }

      id = R.id.sub_cat_15;
      MaterialTextView subCat15 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat15 == null) {
        break missingId;
      }

      id = R.id.sub_cat_2;
      MaterialTextView subCat2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat2 == null) {
        break missingId;
      }

      id = R.id.sub_cat_3;
      MaterialTextView subCat3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCat3 == null) {
        break missingId;
      }

      id = R.id.sub_cat_t;
      LinearLayout subCatT = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subCatT == null) {
        break missingId;
      }

      id = R.id.sub_cat_t_divider;
      View subCatTDivider = ViewBindings.findChildViewById(rootView, id);
      if (subCatTDivider == null) {
        break missingId;
      }

      id = R.id.sub_cat_t_divider2;
      View subCatTDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (subCatTDivider2 == null) {
        break missingId;
      }

      id = R.id.sub_cat_text;
      MaterialTextView subCatText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCatText == null) {
        break missingId;
      }

      id = R.id.sub_cat_time;
      MaterialTextView subCatTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subCatTime == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root cast happens here, after every id was found. The argument order must equal the
      // constructor's.
      return new ToolbarListBinding((ConstraintLayout) rootView, brandsRcView, categoriesRcView,
          childCatRcView, brandsText, brandsTitleIcon, brandsTitleText, categoriesText, childCatText,
          catTitleIcon, childChildCatRcView, childChildCatText, containerLinear, imageView,
          imgSearch, itemText, itemsTitle, subCatStack, subChild, sub3, sub4, sub5, sub6,
          titleLayout, textCart, titleIcon, titleLabel, brandTitleLyt, shareIcon, titleText,
          arabicMenuButton, divider, divider1, divider2, divider3, tvSubTitle, toolbar, subCat1,
          subCat10, subCat11, subCat12, subCat13, subCat14, subCat15, subCat2, subCat3,
          subCatT, subCatTDivider, subCatTDivider2, subCatText, subCatTime, viewDivider);
    }
    // getResourceName gives the "package:type/entry" form, such as "…:id/toolbar". It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
