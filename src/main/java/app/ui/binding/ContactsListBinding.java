/*
 * Binds the contacts_list layout, a LinearLayout root, to six children: a toolbar, a caption, a
 * favorites filter, a name input, an action button and a fast-scroll recycler view. The
 * one-argument inflate delegates to the three-argument form with no parent. That form inflates and
 * passes the root to bind. Bind finds the six children in a fixed order, recycler first, and
 * constructs the binding only if all are present. Otherwise it throws a NullPointerException
 * naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import me.co.talderia.cosmetics.R;

public final class ContactsListBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView caption;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final MaterialToolbar contentToolbar;

  /**
   * Typed as a text view although used as a filter control; found under filter_favorites_btn.
   */
  @NonNull
  public final AppCompatTextView filterFavoritesBtn;

  @NonNull
  public final AppCompatEditText findWithName;

  /**
   * Type from the alphabets-index fast-scroll library; bind casts the found view to it, so the
   * layout must declare this class or a subclass.
   */
  @NonNull
  public final IndexFastScrollRecyclerView recycler;

  /**
   * Argument order follows the lookup order in bind, recycler first and caption last, not the
   * field order.
   */
  private ContactsListBinding(@NonNull LinearLayout rootView,
      @NonNull IndexFastScrollRecyclerView recycler, @NonNull AppCompatTextView filterFavoritesBtn,
      @NonNull AppCompatButton actionButton, @NonNull AppCompatEditText findWithName,
      @NonNull MaterialToolbar contentToolbar, @NonNull MaterialTextView caption) {
    this.rootView = rootView;
    this.caption = caption;
    this.actionButton = actionButton;
    this.contentToolbar = contentToolbar;
    this.filterFavoritesBtn = filterFavoritesBtn;
    this.findWithName = findWithName;
    this.recycler = recycler;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent adds the root once below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.contacts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    missingId: {
      id = R.id.recycler;
      // The cast holds only if the view with id recycler is an IndexFastScrollRecyclerView;
      // otherwise ClassCastException, not the missing-view error.
      IndexFastScrollRecyclerView recycler =
          (IndexFastScrollRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.filter_favorites_btn;
      AppCompatTextView filterFavoritesBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (filterFavoritesBtn == null) {
        break missingId;
      }

      id = R.id.action_button;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.find_with_name;
      AppCompatEditText findWithName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (findWithName == null) {
        break missingId;
      }

      id = R.id.content_toolbar;
      MaterialToolbar contentToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (contentToolbar == null) {
        break missingId;
      }

      id = R.id.caption;
      MaterialTextView caption = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // The root is cast last, after all six children are confirmed.
      return new ContactsListBinding((LinearLayout) rootView, recycler, filterFavoritesBtn,
          actionButton, findWithName, contentToolbar, caption);
    }
    // The id left from the failed lookup is turned into a readable resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
