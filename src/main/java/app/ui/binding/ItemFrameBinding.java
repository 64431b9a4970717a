/*
 * Binds a framed item layout: a ConstraintLayout root holding a FrameLayout container, an icon and
 * a label. inflate builds the view against a parent and passes it to bind. bind looks up the three
 * children by id in order and throws at the first one not found, naming it. Otherwise the fields
 * are set once and never change.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the framed item layout.
 */
public final class ItemFrameBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  public final ImageView icon;

  public final AppCompatTextView label;

  private ItemFrameBinding(ConstraintLayout rootView, FrameLayout container,
      ImageView icon, AppCompatTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemFrameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFrameBinding bind(View rootView) {
    int id;
    missingId: {
      // The container is found by the relative_layout id but cast to FrameLayout, so that view
      // must be a FrameLayout or the cast throws ClassCastException.
      id = R.id.relative_layout;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_text;
      AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemFrameBinding((ConstraintLayout) rootView, container, icon, label);
    }
    // getResourceName converts the numeric id into its full resource name so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
