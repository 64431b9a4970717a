/*
 * Holds the fourteen public views of the main_screen layout. The root is a CoordinatorLayout, with
 * content and footer ConstraintLayouts, three images, a card, an edit text, a list and two
 * dividers. inflate builds R.layout.main_screen and passes the root to bind, which resolves
 * thirteen children by id in a fixed order and casts the root itself for the coordinator field.
 * Binding stops at the first absent id with a NullPointerException naming it, so dropping or
 * renaming any of these ids in the layout makes bind throw. All fields are final and are read
 * directly by callers after one bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

public final class MainScreenBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  /**
   * coordinator is the root view itself, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final CardView cardView;

  /**
   * Filled from the view with id search_edit_text; the constructor parameter carrying it is named
   * searchEditText.
   */
  @NonNull
  public final AppCompatEditText newListName;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final ConstraintLayout constraintFooter;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Parameter order must match the argument list in bind. Several parameters share a type (three
   * ImageViews, two Views, two ConstraintLayouts), so a swap would compile and bind the wrong
   * view.
   */
  private MainScreenBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout constraintContent, @NonNull ImageView imageTop,
      @NonNull CardView cardView, @NonNull AppCompatEditText searchEditText,
      @NonNull AppCompatTextView titleText, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView subtitleText, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull ConstraintLayout constraintFooter,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.coordinator = coordinator;
    this.constraintContent = constraintContent;
    this.imageTop = imageTop;
    this.cardView = cardView;
    this.newListName = searchEditText;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.subtitleText = subtitleText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.constraintFooter = constraintFooter;
    this.footerText = footerText;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout parameters only. The optional attach is done below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // This root cast comes after the image_left and image_right lookups. Those two can fail with
      // NullPointerException before a wrong root type shows up as ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.constraint_content;
      ConstraintLayout constraintContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintContent == null) {
        break missingId;
      }

      // imageTop uses the icon_image id, which CardTextBinding and PhoneFormBinding also bind in
      // their own layouts.
      id = R.id.icon_image;
      ImageView imageTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.search_edit_text;
      AppCompatEditText searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // Both dividers are bound as plain View, so no cast is applied and any view type under these
      // ids is accepted.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.constraint_footer;
      ConstraintLayout constraintFooter = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintFooter == null) {
        break missingId;
      }

      id = R.id.footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new MainScreenBinding((CoordinatorLayout) rootView, imageLeft, imageRight, coordinator,
          constraintContent, imageTop, cardView, searchEditText, titleText, recyclerView,
          subtitleText, dividerTop, dividerBottom, constraintFooter, footerText);
    }
    // id names the first of the thirteen lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
