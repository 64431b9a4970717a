/*
 * Binds an icon and a text view within the image_text_item layout, rooted at a ConstraintLayout.
 * inflate builds the tree and calls bind, which finds the icon, then the text, and throws on the
 * first that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

import androidx.viewbinding.ViewBindings;

public final class ImageTextItemBinding3 {
  private final ConstraintLayout root;

  public final ImageView icon;

  public final MaterialTextView text;

  private ImageTextItemBinding3(ConstraintLayout root, ImageView icon, MaterialTextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ImageTextItemBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false gives the root the parent's layout params while leaving attachment to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextItemBinding3 bind(View rootView) {
    int id;
    missingId: {
      // Checks run in field order, so when both views are absent the error names itemIcon because
      // it is checked first.
      id = R.id.itemIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ImageTextItemBinding3((ConstraintLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
