/*
 * Wraps an inflated card layout and holds typed references to its title text and card view.
 * inflate builds the layout and hands its root to bind. bind looks up both children by id and
 * fails with a NullPointerException that names the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;

/**
 *
 * Card layout view binding.
 */
public final class CardFrameBinding {
  @NonNull
  private final FrameLayout rootFrame;

  @NonNull
  public final MaterialTextView cardTitleText;

  @NonNull
  public final MaterialCardView cardView;

  private CardFrameBinding(@NonNull FrameLayout rootFrame, @NonNull MaterialTextView cardTitleText,
      @NonNull MaterialCardView cardView) {
    this.rootFrame = rootFrame;
    this.cardTitleText = cardTitleText;
    this.cardView = cardView;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static CardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, not the parent, so bind
    // gets the view it expects; attaching is then done by hand.
    View root = inflater.inflate(R.layout.custom_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardFrameBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress, so the exception below can name the one that was
    // missing.
    int id;
    missingId: {
      id = R.id.excepted_information_card_title;
      MaterialTextView cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.excepted_information_card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CardFrameBinding((FrameLayout) rootView, cardTitleText, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
