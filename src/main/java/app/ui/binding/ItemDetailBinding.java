/*
 * Exposes thirteen child views of the item_detail layout under a ConstraintLayout root: two
 * buttons, nine text views, a RecyclerView and a plain View. inflate creates the tree from
 * R.layout.item_detail and passes it to bind, which looks up every child by ID in declaration
 * order. bind constructs the binding only once all thirteen are present. A single missing view
 * aborts the whole bind with a NullPointerException naming that view, so no partially filled
 * binding is returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

import androidx.viewbinding.ViewBindings;

public final class ItemDetailBinding {
  private final ConstraintLayout root;

  public final AppCompatButton actionButton;

  public final MaterialTextView titleText;

  public final MaterialTextView subtitleText;

  public final MaterialTextView detailText;

  public final MaterialTextView priceText;

  public final MaterialTextView dateText;

  public final MaterialTextView statusText;

  public final RecyclerView itemList;

  public final MaterialTextView footerText;

  /**
   * Typed only as View, so callers get no subclass methods without a cast; bind fetches it without
   * a cast for the same reason.
   */
  public final View divider;

  public final MaterialTextView noteText;

  public final MaterialTextView hintText;

  public final AppCompatButton confirmButton;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check.
   */
  private ItemDetailBinding(ConstraintLayout root, AppCompatButton actionButton,
      MaterialTextView titleText, MaterialTextView subtitleText, MaterialTextView detailText,
      MaterialTextView priceText, MaterialTextView dateText, MaterialTextView statusText,
      RecyclerView itemList, MaterialTextView footerText, View divider, MaterialTextView noteText,
      MaterialTextView hintText, AppCompatButton confirmButton) {
    this.root = root;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.priceText = priceText;
    this.dateText = dateText;
    this.statusText = statusText;
    this.itemList = itemList;
    this.footerText = footerText;
    this.divider = divider;
    this.noteText = noteText;
    this.hintText = hintText;
    this.confirmButton = confirmButton;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is supplied so the root's layout params are resolved from it, but attachment is
    // deferred to addView below; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDetailBinding bind(View rootView) {
    int id;
    // Every lookup writes its ID to id first, and break leaves the block with id naming the
    // missing view. For example, if R.id.priceText is absent, the first four lookups succeed, id
    // becomes R.id.priceText, the fifth returns null, and the message ends with that ID's resource
    // name.
    missingId: {
      id = R.id.actionButton;
      AppCompatButton actionButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      MaterialTextView subtitleText =
          (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      MaterialTextView detailText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.priceText;
      MaterialTextView priceText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      MaterialTextView statusText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.footerText;
      MaterialTextView footerText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is needed because the field is a plain View, so any view type carrying this ID is
      // accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.noteText;
      MaterialTextView noteText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.hintText;
      MaterialTextView hintText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order; several share the type
      // MaterialTextView, so changing the order here would place views in the wrong fields without
      // any compile error.
      return new ItemDetailBinding((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText, detailText, priceText, dateText, statusText, itemList, footerText, divider,
          noteText, hintText, confirmButton);
    }
    // Reached only through a break; getResourceName converts the numeric ID to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
