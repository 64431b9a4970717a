/*
 * Binds the recycler_list layout, a ConstraintLayout root with a list, a section title, a divider
 * and a footer text. bind casts the root for the container field, then resolves four child ids in
 * order. It throws a NullPointerException naming the first id that is absent. inflate builds
 * R.layout.recycler_list and hands the root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

public final class RecyclerListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView footerText;

  private RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView titleText, @NonNull View divider,
      @NonNull MaterialTextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
    this.footerText = footerText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters; attaching happens below only when attachToParent
    // is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // A root of any other type fails here with ClassCastException, before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // titleText comes from section_text, which ButtonListBinding binds as subtitleText in its
      // own layout.
      id = R.id.section_text;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.footer_text;
      MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView and container receive the same object here.
      return new RecyclerListBinding((ConstraintLayout) rootView, container, recyclerView,
          titleText, divider, footerText);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
