/*
 * Binds a checkable item layout made of a check box, an icon and a label under a ConstraintLayout
 * root. inflate creates the view from the item_checkable layout against a given parent and hands
 * it to bind. bind finds the three children by id and either builds the holder or throws, naming
 * the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the checkable item layout.
 */
public final class ItemCheckableBinding {
  private final ConstraintLayout rootView;

  public final MaterialCheckBox checkBox;

  public final ImageView icon;

  public final MaterialTextView label;

  private ItemCheckableBinding(ConstraintLayout rootView,
      MaterialCheckBox checkBox, ImageView icon,
      MaterialTextView label) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.icon = icon;
    this.label = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCheckableBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCheckableBinding bind(View rootView) {
    int id;
    missingId: {
      // The lookup order decides which id the error message names, because the first failed lookup
      // wins. With both the icon and the label absent, the message names row_icon.
      id = R.id.check_box;
      MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      // The label is typed as MaterialTextView, so the view with id info_text in this layout must
      // be one, or the cast throws ClassCastException.
      MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemCheckableBinding((ConstraintLayout) rootView, checkBox, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
