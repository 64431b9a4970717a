/*
 * Binds the image_recycler layout: a ConstraintLayout root and six views under it, namely two
 * MaterialTextViews, an inner ConstraintLayout, two ImageViews and a RecyclerView. inflate builds
 * the tree and passes it to bind. bind resolves the six children in a fixed order, stops at the
 * first one that is absent and reports its resource name in a NullPointerException. Each
 * constructor argument fills a field by position, so bind's argument order must match the
 * constructor's.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class ImageRecyclerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ConstraintLayout detailsLyt;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final MaterialTextView footerText;

  /**
   * Parameter names differ from field names: sectionTitle fills titleText, contentLayout fills
   * detailsLyt, itemRecycler fills itemList and sectionInfo fills footerText.
   */
  private ImageRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView sectionTitle, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage,
      @NonNull RecyclerView itemRecycler, @NonNull MaterialTextView sectionInfo) {
    this.rootView = rootView;
    this.titleText = sectionTitle;
    this.detailsLyt = contentLayout;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.itemList = itemRecycler;
    this.footerText = sectionInfo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; adding to parent happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.image_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageRecyclerBinding bind(@NonNull View rootView) {
    // On the first missing child, id still holds its resource id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both name_text and info_text are missing, the error names
      // name_text.
      id = R.id.name_text;
      MaterialTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // leftImage comes from R.id.badge_icon. ImageTextFrameBinding uses the same id, but each
      // lookup searches only under the rootView passed in.
      id = R.id.badge_icon;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.item_recycler;
      RecyclerView itemRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycler == null) {
        break missingId;
      }

      id = R.id.info_text;
      MaterialTextView sectionInfo = ViewBindings.findChildViewById(rootView, id);
      if (sectionInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even though all six
      // children were found.
      return new ImageRecyclerBinding((ConstraintLayout) rootView, sectionTitle, contentLayout,
          leftImage, rightImage, itemRecycler, sectionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
