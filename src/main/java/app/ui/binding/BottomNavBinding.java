/*
 * Holds typed references to the five navigation buttons inside a MyBottomNavView. The private
 * constructor is called only from the static bind method. bind looks up each button by resource id
 * under the given root. It either returns a binding with all five fields set or throws a
 * NullPointerException naming the first id it could not find. All fields are final, so a binding
 * describes one view tree for its whole life.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.CustomNavButton;
import me.co.talderia.cosmetics.customViews.navView.MyBottomNavView;

public final class BottomNavBinding {
  @NonNull
  private final MyBottomNavView rootView;

  @NonNull
  public final CustomNavButton navCart;

  @NonNull
  public final CustomNavButton navHome;

  @NonNull
  public final CustomNavButton navMore;

  @NonNull
  public final CustomNavButton navProfile;

  @NonNull
  public final CustomNavButton navSearch;

  private BottomNavBinding(@NonNull MyBottomNavView rootView, @NonNull CustomNavButton navCart,
      @NonNull CustomNavButton navHome, @NonNull CustomNavButton navMore,
      @NonNull CustomNavButton navProfile, @NonNull CustomNavButton navSearch) {
    this.rootView = rootView;
    this.navCart = navCart;
    this.navHome = navHome;
    this.navMore = navMore;
    this.navProfile = navProfile;
    this.navSearch = navSearch;
  }

  @NonNull
  public static BottomNavBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // holding the view that failed. For example, if navCart and navHome are found but navMore is
    // not, the message ends in id/navMore and the two later lookups never run.
    missingId: {
      id = R.id.navCart;
      CustomNavButton navCart = ViewBindings.findChildViewById(rootView, id);
      if (navCart == null) {
        break missingId;
      }

      id = R.id.navHome;
      CustomNavButton navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.navMore;
      CustomNavButton navMore = ViewBindings.findChildViewById(rootView, id);
      if (navMore == null) {
        break missingId;
      }

      id = R.id.navProfile;
      CustomNavButton navProfile = ViewBindings.findChildViewById(rootView, id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.navSearch;
      CustomNavButton navSearch = ViewBindings.findChildViewById(rootView, id);
      if (navSearch == null) {
        break missingId;
      }

      // The cast needs rootView to be a MyBottomNavView; any other view type fails here with a
      // ClassCastException even after all five buttons were found.
      return new BottomNavBinding((MyBottomNavView) rootView, navCart, navHome, navMore, navProfile,
          navSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
