/*
 * Gives typed access to a category section: a title text, a header LinearLayout, an item
 * RecyclerView and an icon, all under a ConstraintLayout root. Only bind is offered, so the caller
 * must pass in a view tree that is already inflated. bind checks the four ids in order and throws
 * on the first one that is missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class CategoryBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView titleText;

  public final LinearLayout container;

  public final RecyclerView itemList;

  public final ImageView iconImage;

  private CategoryBinding(ConstraintLayout rootView, MaterialTextView titleText,
      LinearLayout container, RecyclerView itemList, ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.container = container;
    this.itemList = itemList;
    this.iconImage = iconImage;
  }

  public static CategoryBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.category_title_text;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The container field is filled from the header_layout id. Each found view is cast to its
      // field's declared type, so a view of another class under that id raises a
      // ClassCastException.
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.category_item_list;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new CategoryBinding((ConstraintLayout) rootView, titleText, container, itemList,
          iconImage);
    }
    // This is reached only through a break, when id still holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
