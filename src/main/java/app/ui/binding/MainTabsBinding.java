/*
 * Binds the main_tabs layout: a CoordinatorLayout root with an AppBarLayout, a ViewPager, a
 * CustomTabs strip and a MaterialToolbar under it. Callers reach the tree through inflate, with or
 * without a parent, or hand an existing tree to bind. bind resolves the four children in
 * declaration order and throws a NullPointerException with the first unresolved id's resource
 * name, so a binding is returned only with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import me.co.talderia.cosmetics.customViews.tabs.CustomTabs;
import me.co.talderia.cosmetics.R;

public final class MainTabsBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ViewPager contentPager;

  /**
   * Holds the view found under R.id.main_layout, passed in as customTabs.
   */
  @NonNull
  public final CustomTabs tabStrip;

  @NonNull
  public final MaterialToolbar toolbar;

  private MainTabsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ViewPager contentPager, @NonNull CustomTabs customTabs,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentPager = contentPager;
    this.tabStrip = customTabs;
    this.toolbar = toolbar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content_pager;
      ViewPager contentPager = ViewBindings.findChildViewById(rootView, id);
      if (contentPager == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // The generic lookup is cast to CustomTabs at this assignment, so a view of another class
      // under main_layout throws ClassCastException here.
      CustomTabs customTabs = ViewBindings.findChildViewById(rootView, id);
      if (customTabs == null) {
        break missingId;
      }

      id = R.id.material_toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new MainTabsBinding((CoordinatorLayout) rootView, appBar, contentPager, customTabs,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
