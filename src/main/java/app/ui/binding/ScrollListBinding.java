/*
 * Binds a LinearLayout container, two RecyclerViews and a submit button inside the scroll_list
 * layout, whose root is a NestedScrollView. The one-argument inflate delegates to the
 * three-argument form with no parent. That form builds the tree and calls bind, and bind resolves
 * the four children by ID in order, throwing on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.R;

import androidx.viewbinding.ViewBindings;

public final class ScrollListBinding {
  private final NestedScrollView root;

  public final LinearLayout container;

  public final RecyclerView list;

  public final AppCompatButton submitButton;

  public final RecyclerView secondList;

  private ScrollListBinding(NestedScrollView root, LinearLayout container, RecyclerView list,
      AppCompatButton submitButton, RecyclerView secondList) {
    this.root = root;
    this.container = container;
    this.list = list;
    this.submitButton = submitButton;
    this.secondList = secondList;
  }

  public NestedScrollView getRoot() {
    return root;
  }

  public static ScrollListBinding inflate(LayoutInflater inflater) {
    // With a null parent and false, no parent supplies layout params and the addView below is
    // never reached, so this overload cannot fail on a null parent.
    return inflate(inflater, null, false);
  }

  public static ScrollListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the new root rather than the parent, which bind needs;
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollListBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, and id then names that view for the error thrown after the
      // block.
      id = R.id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstList;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.submitButton;
      AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.secondList;
      RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      return new ScrollListBinding((NestedScrollView) rootView, container, list, submitButton,
          secondList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
