/*
 * Gathers the required child views of a banners screen into one object whose public final fields
 * give direct access to them. The static bind method looks up each view by resource id in a fixed
 * order. It calls the private constructor only once every lookup has succeeded, so a built
 * instance never holds a null view. A missing view aborts binding with an exception that names its
 * id.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.customViews.banners.LoopingBanners;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the banners screen layout.
 */
public final class BannersScreenBinding {
  private final NestedScrollView rootView;

  public final LoopingBanners banners;

  public final RecyclerView list;

  public final View divider;

  public final AppCompatTextView titleText;

  private BannersScreenBinding(NestedScrollView rootView,
      LoopingBanners banners, RecyclerView list, View divider,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.banners = banners;
    this.list = list;
    this.divider = divider;
    this.titleText = titleText;
  }

  public static BannersScreenBinding bind(View rootView) {
    // id always holds the id of the lookup just tried, so after a break it names the first view
    // that was not found. For example, if the list lookup fails, the message ends with the
    // resource name for banners_screen_list.
    int id;
    missingId: {
      id = R.id.looping_banners;
      LoopingBanners banners = (LoopingBanners) ViewBindings.findChildViewById(rootView, id);
      if (banners == null) {
        break missingId;
      }

      id = R.id.banners_screen_list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.shadow;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BannersScreenBinding((NestedScrollView) rootView, banners, list, divider,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
