/*
 * Binds the city spinner layout, a LinearLayout root holding a city spinner, an arrow icon and a
 * confirm button. The one-argument inflate delegates with a null parent and no attaching. The
 * three-argument one inflates against a parent and may add the root to it. Both pass the result to
 * bind, which resolves the three views by id and builds the holder only when all are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;

import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Holds the views of the city spinner layout.
 */
public final class ItemCitySpinnerBinding {
  private final LinearLayout rootView;

  public final MyCitySpinner citySpinner;

  public final ImageView arrowIcon;

  public final AppCompatButton confirmButton;

  private ItemCitySpinnerBinding(LinearLayout rootView,
      MyCitySpinner citySpinner, ImageView arrowIcon,
      AppCompatButton confirmButton) {
    this.rootView = rootView;
    this.citySpinner = citySpinner;
    this.arrowIcon = arrowIcon;
    this.confirmButton = confirmButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCitySpinnerBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent, and false is
    // needed here because attaching requires a parent.
    return inflate(inflater, null, false);
  }

  public static ItemCitySpinnerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCitySpinnerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.item_city_spinner_city_spinner;
      MyCitySpinner citySpinner = (MyCitySpinner) ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new ItemCitySpinnerBinding((LinearLayout) rootView, citySpinner, arrowIcon,
          confirmButton);
    }
    // Runs only after a break, when id names the missing view, such as confirm_button when the
    // button lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
