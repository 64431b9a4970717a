/*
 * Holds the icon and label views of one badge layout rooted in a ConstraintLayout, and is built
 * only through bind from a view that has already been inflated. bind finds both children by id and
 * throws a NullPointerException naming the first id it cannot resolve.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class BadgeItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView badgeIcon;

  public final AppCompatTextView badgeLabel;

  private BadgeItemBinding(ConstraintLayout rootView, ImageView badgeIcon,
      AppCompatTextView badgeLabel) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.badgeLabel = badgeLabel;
  }

  public static BadgeItemBinding bind(View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.badge_icon;
      ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      // The label comes from the info_text id, which other bindings use too. Lookups stay within
      // this root, so other layouts do not interfere.
      id = R.id.info_text;
      AppCompatTextView badgeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      return new BadgeItemBinding((ConstraintLayout) rootView, badgeIcon, badgeLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
