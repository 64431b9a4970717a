/*
 * Binds the stats_row layout, a LinearLayout root holding title, value, label and footer texts.
 * inflate builds R.layout.stats_row and delegates to bind. bind casts the root into container,
 * then resolves four AppCompatTextView children by id and builds the holder. The first id not
 * found stops binding with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import me.co.talderia.cosmetics.R;

public final class StatsRowBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final AppCompatTextView footerText;

  private StatsRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView valueText,
      @NonNull AppCompatTextView labelText, @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.titleText = titleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root through parent.addView below, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.stats_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatsRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The root cast runs before the lookups, so a wrong root type is reported ahead of any
      // missing child.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.stats_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.label_text;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // footerText is looked up under stats_footer_text, not the footer_text id most other
      // bindings here use.
      id = R.id.stats_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new StatsRowBinding((LinearLayout) rootView, container, titleText, valueText,
          labelText, footerText);
    }
    // id names whichever of the four lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
