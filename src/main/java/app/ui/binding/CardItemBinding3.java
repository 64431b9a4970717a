/*
 * Binds the card_item3 layout, whose root is a MaterialCardView, to seven required children: a
 * title, a content image, four numbered text views and a top badge. Inflate creates the tree and
 * passes its root to bind. Bind checks the children in a fixed order (title, content_image, text1
 * to text4, top_badge). It either builds the binding or throws, naming the first id it could not
 * find.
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

import com.google.android.material.card.MaterialCardView;

import me.co.talderia.cosmetics.R;

public final class CardItemBinding3 {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView text3;

  @NonNull
  public final AppCompatTextView text4;

  @NonNull
  public final ImageView topBadge;

  /**
   * Parameters arrive in lookup order, title before contentImage, while the fields are assigned in
   * declaration order. Because text1 to text4 share one type, reordering the arguments in bind
   * would swap them with no compile error.
   */
  private CardItemBinding3(@NonNull MaterialCardView rootView, @NonNull AppCompatTextView title,
      @NonNull ImageView contentImage, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView text3,
      @NonNull AppCompatTextView text4, @NonNull ImageView topBadge) {
    this.rootView = rootView;
    this.contentImage = contentImage;
    this.title = title;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.topBadge = topBadge;
  }

  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added to the parent only on request, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.card_item3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding3 bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one jumps to the error below.
    int id;
    // The labeled block works as a jump: each break skips the constructor call and lands at the
    // error, with id holding the id just tried.
    missingId: {
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_image;
      ImageView contentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.text1;
      AppCompatTextView text1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      AppCompatTextView text2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      AppCompatTextView text3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      AppCompatTextView text4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.top_badge;
      ImageView topBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topBadge == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-MaterialCardView root throws
      // ClassCastException here rather than the missing-view error.
      return new CardItemBinding3((MaterialCardView) rootView, title, contentImage, text1, text2,
          text3, text4, topBadge);
    }
    // Reached only on a break; the int id is turned into its resource name so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
