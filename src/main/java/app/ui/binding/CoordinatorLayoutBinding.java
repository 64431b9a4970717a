/*
 * Wraps one inflated coordinator_layout view tree and exposes its required children as typed,
 * non-null fields. inflate builds the tree from R.layout.coordinator_layout, may add it to a
 * parent, and hands the root to bind. bind looks up every child by ID in a fixed order and casts
 * each one to its expected class. It calls the private constructor only after all lookups succeed.
 * A missing child stops bind with a NullPointerException naming the first absent ID, so a caller
 * gets either a fully filled binding or none.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.AddToCartLayout;
import me.co.talderia.cosmetics.customViews.Square;

import androidx.viewbinding.ViewBindings;

public final class CoordinatorLayoutBinding {
  /**
   * The root passed to bind, reachable only through getRootView; it is the same object the child
   * lookups searched below.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below is final and set once by the constructor. bind reaches the constructor
   * only after every lookup returned non-null, so none of these fields can be null.
   */
  @NonNull
  public final AddToCartLayout addToCartLayout;

  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Bound from R.id.ic_back, so the field name does not follow the ID it comes from.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Bound from R.id.appBarLayout_id.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView textView2;

  @NonNull
  public final AppCompatTextView textView3;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final MaterialTextView materialTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AppCompatTextView textView4;

  /**
   * Bound from R.id.detailToolbar, which bind casts to AppCompatTextView rather than to a toolbar
   * class.
   */
  @NonNull
  public final AppCompatTextView textView5;

  @NonNull
  public final AppCompatTextView textView6;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final RecyclerView recyclerView4;

  @NonNull
  public final AppCompatTextView textView7;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final AppCompatTextView textView8;

  @NonNull
  public final AppCompatTextView textView9;

  /**
   * Bound from R.id.mainImageView; the cast in bind requires that view to be a ViewPager2.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Bound from R.id.onSaleTag.
   */
  @NonNull
  public final Square square;

  @NonNull
  public final AppCompatTextView textView10;

  @NonNull
  public final AppCompatTextView textView11;

  @NonNull
  public final AppCompatTextView textView12;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * Bound from R.id.ratingText, while textView14 comes from the separate ID R.id.rating_text. The
   * two IDs differ only in spelling and must not be swapped.
   */
  @NonNull
  public final AppCompatTextView textView13;

  @NonNull
  public final AppCompatTextView textView14;

  @NonNull
  public final RecyclerView recyclerView5;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final View view;

  @NonNull
  public final MaterialTextView materialTextView2;

  @NonNull
  public final MaterialTextView materialTextView3;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * textView15, textView16 and textView17 come from R.id.textView, R.id.textView17 and
   * R.id.textView64, so the numbers in field names and ID names do not line up.
   */
  @NonNull
  public final AppCompatTextView textView15;

  /**
   * imageView3, imageView4 and imageView5 are bound from R.id.textView153, R.id.textView16 and
   * R.id.textView39; despite those ID names, bind casts them to ImageView.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final AppCompatTextView textView16;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final AppCompatTextView textView17;

  @NonNull
  public final MaterialTextView materialTextView4;

  /**
   * Bound from R.id.view0, which must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * textView18 and textView19 come from R.id.view1 and R.id.view2, which bind casts to
   * AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView textView18;

  @NonNull
  public final AppCompatTextView textView19;

  /**
   * view2 through view6 hold the plain Views found under R.id.view3, view4, view7, view8 and
   * view9, in that order, with no cast applied.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  /**
   * Bound from R.id.wishLis.
   */
  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final RecyclerView recyclerView6;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final RecyclerView recyclerView7;

  @NonNull
  public final LinearLayout linearLayout6;

  /**
   * Bound from R.id.workoutToolbar; recyclerView8 below comes from R.id.workoutsRecycler.
   */
  @NonNull
  public final MaterialToolbar materialToolbar;

  @NonNull
  public final RecyclerView recyclerView8;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. Many parameters share a
   * class, so a swap between this parameter list and the argument list at the end of bind would
   * still compile but put views in the wrong fields; the two orders must stay identical.
   */
  private CoordinatorLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AddToCartLayout addToCartLayout, @NonNull AppCompatButton button,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView textView, @NonNull AppCompatTextView textView2,
      @NonNull AppCompatTextView textView3, @NonNull RecyclerView recyclerView2,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2,
      @NonNull MaterialTextView materialTextView,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull AppCompatTextView textView4, @NonNull AppCompatTextView textView5,
      @NonNull AppCompatTextView textView6, @NonNull ConstraintLayout constraintLayout3,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView recyclerView3,
      @NonNull RecyclerView recyclerView4, @NonNull AppCompatTextView textView7,
      @NonNull LinearLayout linearLayout4, @NonNull AppCompatTextView textView8,
      @NonNull AppCompatTextView textView9, @NonNull ViewPager2 viewPager,
      @NonNull Square square, @NonNull AppCompatTextView textView10,
      @NonNull AppCompatTextView textView11, @NonNull AppCompatTextView textView12,
      @NonNull LinearLayout linearLayout5, @NonNull AppCompatTextView textView13,
      @NonNull AppCompatTextView textView14, @NonNull RecyclerView recyclerView5,
      @NonNull ConstraintLayout constraintLayout4, @NonNull View view,
      @NonNull MaterialTextView materialTextView2, @NonNull MaterialTextView materialTextView3,
      @NonNull ConstraintLayout constraintLayout5, @NonNull AppCompatTextView textView15,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull AppCompatTextView textView16, @NonNull ImageView imageView5,
      @NonNull AppCompatTextView textView17, @NonNull MaterialTextView materialTextView4,
      @NonNull NestedScrollView nestedScrollView, @NonNull AppCompatTextView textView18,
      @NonNull AppCompatTextView textView19, @NonNull View view2, @NonNull View view3,
      @NonNull View view4, @NonNull View view5, @NonNull View view6, @NonNull ImageView imageView6,
      @NonNull RecyclerView recyclerView6, @NonNull ConstraintLayout constraintLayout6,
      @NonNull RecyclerView recyclerView7, @NonNull LinearLayout linearLayout6,
      @NonNull MaterialToolbar materialToolbar, @NonNull RecyclerView recyclerView8) {
    // Only references are stored, so each field is the same View object that sits in the tree, and
    // changes made through a field act on the displayed view.
    this.rootView = rootView;
    this.addToCartLayout = addToCartLayout;
    this.button = button;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.appBarLayout = appBarLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.recyclerView2 = recyclerView2;
    this.constraintLayout2 = constraintLayout2;
    this.imageView2 = imageView2;
    this.materialTextView = materialTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.constraintLayout3 = constraintLayout3;
    this.linearLayout3 = linearLayout3;
    this.recyclerView3 = recyclerView3;
    this.recyclerView4 = recyclerView4;
    this.textView7 = textView7;
    this.linearLayout4 = linearLayout4;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.viewPager = viewPager;
    this.square = square;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.linearLayout5 = linearLayout5;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.recyclerView5 = recyclerView5;
    this.constraintLayout4 = constraintLayout4;
    this.view = view;
    this.materialTextView2 = materialTextView2;
    this.materialTextView3 = materialTextView3;
    this.constraintLayout5 = constraintLayout5;
    this.textView15 = textView15;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.textView16 = textView16;
    this.imageView5 = imageView5;
    this.textView17 = textView17;
    this.materialTextView4 = materialTextView4;
    this.nestedScrollView = nestedScrollView;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.imageView6 = imageView6;
    this.recyclerView6 = recyclerView6;
    this.constraintLayout6 = constraintLayout6;
    this.recyclerView7 = recyclerView7;
    this.linearLayout6 = linearLayout6;
    this.materialToolbar = materialToolbar;
    this.recyclerView8 = recyclerView8;
  }

  /**
   * Returns the root bind received, already typed as CoordinatorLayout because bind cast it.
   */
  @NonNull
  public CoordinatorLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached and gets no layout
   * params from a parent.
   */
  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.coordinator_layout, optionally adds the result to parent, and binds it.
   * parent must be non-null when attachToParent is true, because it is then the target of addView.
   */
  @NonNull
  public static CoordinatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it shape the root's layout params. attachToRoot stays false so inflate
    // returns the inflated root itself rather than the parent, and bind needs that root to search
    // below and cast.
    View root = inflater.inflate(R.layout.coordinator_layout, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation has the same effect as attaching during inflate, while
      // root stays the value handed to bind.
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws while the view is already inside parent.
    return bind(root);
  }

  /**
   * Finds each required child under rootView in a fixed order, then builds the binding. rootView
   * must be the CoordinatorLayout root of this layout, because the final step casts it.
   */
  @NonNull
  public static CoordinatorLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The labeled block gives every failed lookup one shared exit to the exception below. A normal
    // pass leaves only through the return at the end of the block.
    missingId: {
      // id is set before each lookup rather than after it, so whichever lookup fails, the error
      // path reads the ID that was being searched.
      id = R.id.addToCartLayout;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
      // returns null when nothing matches. A match of another class throws ClassCastException at
      // the cast instead of reaching the null check.
      AddToCartLayout addToCartLayout = (AddToCartLayout) ViewBindings.findChildViewById(rootView, id);
      if (addToCartLayout == null) {
        break missingId;
      }

      // The order of the checks decides which ID is reported. If R.id.button and R.id.linearLayout
      // were both absent, only button would be named, because its check breaks first.
      id = R.id.button;
      AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      // When several children share an ID, the search returns the first match it reaches, so
      // duplicate IDs in the layout bind only one of the views.
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.appBarLayout_id;
      AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attrsRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.buyText;
      AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.buyText2;
      AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.buyText3;
      AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.cardRecyclerView;
      RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.categoryLayout;
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.categoryRightArrow;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.categoryText;
      MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView == null) {
        break missingId;
      }

      id = R.id.collapsingLayout;
      CollapsingToolbarLayout collapsingToolbarLayout =
          (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      AppCompatTextView textView4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.detailToolbar;
      AppCompatTextView textView5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.detailToolbarTitle;
      AppCompatTextView textView6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.detailToolbarWrapper;
      ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.featureWrapper;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.featuresRecycler;
      RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.imageRecycler;
      RecyclerView recyclerView4 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView4 == null) {
        break missingId;
      }

      id = R.id.itemInStock;
      AppCompatTextView textView7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.itemInStockLayout;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.itemPrice;
      AppCompatTextView textView8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.itemText;
      AppCompatTextView textView9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.mainImageView;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.onSaleTag;
      Square square = (Square) ViewBindings.findChildViewById(rootView, id);
      if (square == null) {
        break missingId;
      }

      id = R.id.outOfStock;
      AppCompatTextView textView10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.priceAndSale;
      AppCompatTextView textView11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.productName;
      AppCompatTextView textView12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.ratingLayout;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ratingText;
      AppCompatTextView textView13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      // Distinct from R.id.ratingText two lookups above; both IDs must exist in the layout for
      // bind to succeed.
      id = R.id.rating_text;
      AppCompatTextView textView14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.relatedItemsRecycler;
      RecyclerView recyclerView5 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView5 == null) {
        break missingId;
      }

      id = R.id.reviewsWrapper;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.separator;
      // The separator is kept as a plain View, so any widget class under this ID passes; only its
      // absence fails.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.similarProductsText;
      MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView2 == null) {
        break missingId;
      }

      id = R.id.similarProductsText2;
      MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView3 == null) {
        break missingId;
      }

      id = R.id.similarWrapper;
      ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.textView;
      AppCompatTextView textView15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView153;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.textView16;
      ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView17;
      AppCompatTextView textView16 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView39;
      ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.textView64;
      AppCompatTextView textView17 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (materialTextView4 == null) {
        break missingId;
      }

      // The shared view prefix says nothing about class: R.id.view0 must be a NestedScrollView,
      // view1 and view2 must be AppCompatTextViews, and view3 onward may be any View.
      id = R.id.view0;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.view1;
      AppCompatTextView textView18 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.view2;
      AppCompatTextView textView19 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.wishLis;
      ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.withReviewRecycler;
      RecyclerView recyclerView6 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView6 == null) {
        break missingId;
      }

      id = R.id.withoutReviewLayout;
      ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.withoutReviewRecycler;
      RecyclerView recyclerView7 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView7 == null) {
        break missingId;
      }

      id = R.id.withoutReviewWrapper;
      LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.workoutToolbar;
      MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (materialToolbar == null) {
        break missingId;
      }

      id = R.id.workoutsRecycler;
      RecyclerView recyclerView8 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView8 == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast here, after all
      // children were found, so a root of the wrong class shows up as a ClassCastException only
      // once every child exists.
      return new CoordinatorLayoutBinding((CoordinatorLayout) rootView, addToCartLayout, button,
          linearLayout, constraintLayout, imageView, linearLayout2, appBarLayout, recyclerView,
          textView, textView2, textView3, recyclerView2, constraintLayout2, imageView2,
          materialTextView, collapsingToolbarLayout, textView4, textView5, textView6,
          constraintLayout3, linearLayout3, recyclerView3, recyclerView4, textView7, linearLayout4,
          textView8, textView9, viewPager, square, textView10, textView11, textView12, linearLayout5,
          textView13, textView14, recyclerView5, constraintLayout4, view, materialTextView2,
          materialTextView3, constraintLayout5, textView15, imageView3, imageView4, textView16,
          imageView5, textView17, materialTextView4, nestedScrollView, textView18, textView19, view2,
          view3, view4, view5, view6, imageView6, recyclerView6, constraintLayout6, recyclerView7,
          linearLayout6, materialToolbar, recyclerView8);
    }
    // Turns the numeric ID of the failed lookup into its full resource name of the form
    // package:id/entry. For example, a missing R.id.buyText2 gives a name ending in
    // ":id/buyText2".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so neither inflate method ever hands back a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
