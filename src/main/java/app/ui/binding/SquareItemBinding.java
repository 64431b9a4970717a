/*
 * Binds the square_item layout, whose root is a Square view holding an image, a label and two
 * dividers typed as plain View. inflate builds the tree and bind looks up all four children by id
 * in a fixed order. bind throws a NullPointerException naming the first missing child; otherwise
 * it returns a binding with every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.Square;

public final class SquareItemBinding {
  @NonNull
  private final Square rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * This field is typed as plain View, so a view of any class with this id passes the lookup; the
   * same holds for dividerTop.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final AppCompatTextView labelText;

  private SquareItemBinding(@NonNull Square rootView, @NonNull ImageView imageView,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.labelText = labelText;
  }

  @NonNull
  public Square getRootView() {
    return rootView;
  }

  @NonNull
  public static SquareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, because the following addView call uses
    // it directly.
    View root = inflater.inflate(R.layout.square_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SquareItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // id is set before each search, so after a break it names the missing child. For example, with
    // imageView present but dividerBottom absent, the message ends in id/dividerBottom.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.dividerBottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.labelText;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a Square, or this cast throws a ClassCastException after all four lookups
      // succeed.
      return new SquareItemBinding((Square) rootView, imageView, dividerBottom, dividerTop,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
