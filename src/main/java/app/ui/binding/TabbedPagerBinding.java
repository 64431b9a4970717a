/*
 * Binds the tabbed_pager layout, a CoordinatorLayout root, to an app bar, a ViewPager, a
 * CustomTabs view and a toolbar. The inflate overloads build the tree and pass its root to bind.
 * Bind checks app_bar, view_pager, main_tabs and content_toolbar in that order. It throws a
 * NullPointerException naming the first that is missing, or else builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.tabs.CustomTabs;

public final class TabbedPagerBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the view with id view_pager.
   */
  @NonNull
  public final ViewPager mainPager;

  /**
   * The layout must declare this custom tabs class at main_tabs, since bind casts the found view
   * to it.
   */
  @NonNull
  public final CustomTabs mainTabs;

  /**
   * Filled from the view with id content_toolbar.
   */
  @NonNull
  public final MaterialToolbar mainToolbar;

  private TabbedPagerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewPager mainPager, @NonNull CustomTabs mainTabs,
      @NonNull MaterialToolbar mainToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.mainPager = mainPager;
    this.mainTabs = mainTabs;
    this.mainToolbar = mainToolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabbedPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only when asked; attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.tabbed_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabbedPagerBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager mainPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mainPager == null) {
        break missingId;
      }

      id = R.id.main_tabs;
      CustomTabs mainTabs = (CustomTabs) ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      id = R.id.content_toolbar;
      MaterialToolbar mainToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a CoordinatorLayout throws ClassCastException
      // here.
      return new TabbedPagerBinding((CoordinatorLayout) rootView, appBar, mainPager, mainTabs,
          mainToolbar);
    }
    // Reached only after a break; the id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
