/*
 * Gives typed access to the title_image_item layout: a ConstraintLayout root that holds two
 * AppCompatTextViews and one ImageView. inflate builds the tree and passes it to bind. bind looks
 * up each child and throws NullPointerException naming the first id it cannot find. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

public final class TitleImageItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final AppCompatTextView subtitleText;

  private TitleImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleText, @NonNull ImageView imageView,
      @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.imageView = imageView;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root bind expects. Passing
    // attachToParent as true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.title_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleImageItemBinding bind(@NonNull View rootView) {
    // The first required view that is not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The title is looked up by the city_spinner id, so in this layout the view carrying that id
      // must be an AppCompatTextView, or this cast throws ClassCastException.
      id = R.id.city_spinner;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all three children are found, and the root must be a ConstraintLayout
      // for this cast to succeed.
      return new TitleImageItemBinding((ConstraintLayout) rootView, titleText, imageView,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
