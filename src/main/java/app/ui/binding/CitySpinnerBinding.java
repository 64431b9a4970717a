/*
 * Gathers the city spinner, city list, name text and empty-state text of a layout whose root is a
 * ConstraintLayout. Only bind is offered: the caller supplies an already inflated view, and bind
 * resolves the four children by ID in order, failing on the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.citySpinner.MyCitySpinner;

import androidx.viewbinding.ViewBindings;

public final class CitySpinnerBinding {
  private final ConstraintLayout root;

  public final MyCitySpinner citySpinner;

  public final RecyclerView list;

  public final AppCompatTextView nameText;

  public final AppCompatTextView noData;

  private CitySpinnerBinding(ConstraintLayout root, MyCitySpinner citySpinner, RecyclerView list,
      AppCompatTextView nameText, AppCompatTextView noData) {
    this.root = root;
    this.citySpinner = citySpinner;
    this.list = list;
    this.nameText = nameText;
    this.noData = noData;
  }

  public static CitySpinnerBinding bind(View rootView) {
    int id;
    // A break out of this labeled block skips the constructor, and id then still holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.citySpinner;
      MyCitySpinner citySpinner = (MyCitySpinner) ViewBindings.findChildViewById(rootView, id);
      if (citySpinner == null) {
        break missingId;
      }

      id = R.id.cityList;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nameText;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.noData;
      AppCompatTextView noData = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all four children were found.
      return new CitySpinnerBinding((ConstraintLayout) rootView, citySpinner, list, nameText,
          noData);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception text says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
