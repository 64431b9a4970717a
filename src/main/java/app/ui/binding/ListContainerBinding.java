/*
 * Gathers the required views of a list container layout: a header layout, a title text, an item
 * list, a second text view and a logo, all under a LinearLayout root. bind looks up each one by id
 * in a fixed order. It breaks out of the labelled block at the first one missing and throws with
 * its resource name. Otherwise it casts the root and calls the constructor, which stores each view
 * in its public field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the list container layout.
 */
public final class ListContainerBinding {
  private final LinearLayout rootView;

  public final ConstraintLayout title;

  public final AppCompatTextView titleText;

  public final RecyclerView itemList;

  public final AppCompatTextView noData;

  public final ImageView logo;

  /**
   * The parameter names differ from the fields they fill: headerLayout goes to title and emptyText
   * goes to noData.
   */
  private ListContainerBinding(LinearLayout rootView,
      ConstraintLayout headerLayout, AppCompatTextView titleText,
      RecyclerView itemList, AppCompatTextView emptyText,
      ImageView logo) {
    this.rootView = rootView;
    this.title = headerLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.noData = emptyText;
    this.logo = logo;
  }

  public static ListContainerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_layout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.list_container_layout_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // The view with id info_text in this layout becomes noData, and it must be an
      // AppCompatTextView for the cast to succeed.
      id = R.id.info_text;
      AppCompatTextView emptyText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      return new ListContainerBinding((LinearLayout) rootView, headerLayout, titleText, itemList,
          emptyText, logo);
    }
    // id here is the one just tried, for example logo_image when only the logo is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
