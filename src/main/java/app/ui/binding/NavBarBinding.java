/*
 * Binds a custom bottom navigation view and its four button children. Only bind is offered, for a
 * view that already exists, which is how ProductPagerBinding binds its included bar. bind looks up
 * the four buttons in numeric order, and the first missing id is named in the exception it throws.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.CustomNavButton;
import me.co.talderia.cosmetics.customViews.navView.MyBottomNavView;

/**
 * Binding for an included nav_bar: the main screen's four tab buttons, in tab order.
 */
public final class NavBarBinding {
  /**
   * The bar itself, returned by getRoot; ProductPagerBinding reaches it through its toolbarInclude
   * field.
   */
  @NonNull
  private final MyBottomNavView rootView;

  @NonNull
  public final CustomNavButton navButton1;

  @NonNull
  public final CustomNavButton navButton2;

  @NonNull
  public final CustomNavButton navButton3;

  @NonNull
  public final CustomNavButton navButton4;

  /**
   * Called only from bind, after all four buttons have been found.
   */
  private NavBarBinding(@NonNull MyBottomNavView rootView, @NonNull CustomNavButton navButton1,
      @NonNull CustomNavButton navButton2, @NonNull CustomNavButton navButton3,
      @NonNull CustomNavButton navButton4) {
    this.rootView = rootView;
    this.navButton1 = navButton1;
    this.navButton2 = navButton2;
    this.navButton3 = navButton3;
    this.navButton4 = navButton4;
  }

  @NonNull
  public MyBottomNavView getRoot() {
    return rootView;
  }

  @NonNull
  public static NavBarBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block to the shared error code, leaving id set to that
    // button's id.
    missingId: {
      id = R.id.nav_button1;
      CustomNavButton navButton1 = ViewBindings.findChildViewById(rootView, id);
      if (navButton1 == null) {
        break missingId;
      }

      id = R.id.nav_button2;
      CustomNavButton navButton2 = ViewBindings.findChildViewById(rootView, id);
      if (navButton2 == null) {
        break missingId;
      }

      id = R.id.nav_button3;
      CustomNavButton navButton3 = ViewBindings.findChildViewById(rootView, id);
      if (navButton3 == null) {
        break missingId;
      }

      id = R.id.nav_button4;
      CustomNavButton navButton4 = ViewBindings.findChildViewById(rootView, id);
      if (navButton4 == null) {
        break missingId;
      }

      // The root must be a MyBottomNavView; any other container throws ClassCastException here
      // even when all four buttons exist.
      return new NavBarBinding((MyBottomNavView) rootView, navButton1, navButton2, navButton3,
          navButton4);
    }
    // Example: if nav_button3 is absent, id equals R.id.nav_button3 here and nav_button4 is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
