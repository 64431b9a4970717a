/*
 * Edits a Filters object that arrives and leaves through the INTENT_FILTERS extra: price range,
 * sort order and brands. onCreate reads the extra or starts from an empty Filters, wires the
 * buttons and radios, then refreshFilterFields paints the form from filters. The order radios
 * write into filters as soon as they change, while the price fields are copied in only when apply
 * runs collectAndReturnFilters. Brands are picked on another screen whose result returns through
 * onActivityResult, and removing one through BrandsAdapter edits filters in place.
 */
package me.co.talderia.cosmetics.ui.catalog.filters;

import app.ui.binding.RadioFormBinding;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.CompoundButton;

import app.core2.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.co.talderia.cosmetics.models.Filters;

public final class FiltersActivity extends FiltersBaseActivity implements BrandsAdapter.BrandListener {
  private RadioFormBinding binding;

  private Filters filters;

  /**
   * Built at field initialisation with this activity as its listener, and attached to the brands
   * list in onCreate.
   */
  private final BrandsAdapter brandsAdapter = new BrandsAdapter(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.binding = RadioFormBinding.inflate(this.getLayoutInflater());
    this.setContentView(this.binding.getRoot());

    setupToolbar(false);
    // get the filters from the caller
    Intent intent = this.getIntent();
    Filters filtersExtra;
    // API 33 and later use the typed lookup; older versions use the untyped call and keep the
    // value only if it is a Filters.
    if (Build.VERSION.SDK_INT >= 33) {
      filtersExtra = intent.getParcelableExtra("INTENT_FILTERS", Filters.class);
    } else {
      Parcelable it = intent.getParcelableExtra("INTENT_FILTERS");
      filtersExtra = (Filters) (it instanceof Filters ? it : null);
    }
    // A missing or wrong-typed extra yields a fresh Filters, so later code can use filters without
    // a null check.
    this.filters = filtersExtra != null ? filtersExtra : new Filters();

    RadioFormBinding form = this.binding;
    // apply filter when clicked on apply button.
    // when clicked the apply button then
    // collect filter data and returns to calling activity
    form.button.setOnClickListener(it -> FiltersActivity.onApplyClicked(FiltersActivity.this, it));
    // close without applying
    form.image.setOnClickListener(it -> FiltersActivity.onCloseClicked(FiltersActivity.this, it));
    // used to add the brands to local filters
    form.brandsBtn.setOnClickListener(it -> FiltersActivity.onBrandsClicked(FiltersActivity.this, it));
    // clear all filters fields
    form.secondLabel.setOnClickListener(it -> FiltersActivity.onClearClicked(FiltersActivity.this, form, it));
    // ascending order
    form.firstRadio.setOnCheckedChangeListener((radio, isChecked) -> FiltersActivity.onAscChecked(FiltersActivity.this, radio, isChecked));
    // descending order
    form.secondRadio.setOnCheckedChangeListener((radio, isChecked) -> FiltersActivity.onDescChecked(FiltersActivity.this, radio, isChecked));
    // setup brands adapter
    form.brands.setAdapter(brandsAdapter);
    // present the main data
    this.refreshFilterFields();
  }

  private static void onApplyClicked(FiltersActivity activity, View it) {
    activity.collectAndReturnFilters();
  }

  private static void onCloseClicked(FiltersActivity activity, View it) {
    activity.finish();
  }

  private static void onBrandsClicked(FiltersActivity activity, View it) {
    // Passes the current brands, so the picker can start from what is already selected;
    // onAddBrandsClicked opens the same screen.
    activity.getGoTo().showBrands(activity.filters.getBrands());
  }

  private static void onClearClicked(FiltersActivity activity, RadioFormBinding form, View it) {
    // Replacing the object resets every field, and the prices are repainted by the following
    // refresh.
    activity.filters = new Filters();
    // The radios are cleared here because refreshFilterFields only checks radios and never
    // unchecks them. The listeners ignore the unchecked state, so this does not write an order.
    form.firstRadio.setChecked(false);
    form.secondRadio.setChecked(false);
    activity.refreshFilterFields();
  }

  /**
   * Unchecking never clears the order; it changes only when a radio becomes checked.
   */
  private static void onAscChecked(FiltersActivity activity, CompoundButton radio, boolean isChecked) {
    if (isChecked) {
      activity.filters.setOrder("asc");
    }
  }

  private static void onDescChecked(FiltersActivity activity, CompoundButton radio, boolean isChecked) {
    if (isChecked) {
      activity.filters.setOrder("desc");
    }
  }

  private void collectAndReturnFilters() {
    // The second field holds the minimum and the first the maximum, the same pairing
    // refreshFilterFields uses when painting.
    this.filters.setMinPrice(String.valueOf(this.binding.secondEditText.getText()));
    this.filters.setMaxPrice(String.valueOf(this.binding.firstEditText.getText()));
    // return the filters to the calling activity
    Intent intent = new Intent();
    // The whole edited Filters goes back under the same key it arrived with.
    intent.putExtra("INTENT_FILTERS", this.filters);
    // onActivityResult here likewise ignores any other result code.
    this.setResult(RESULT_OK, intent);
    this.finish();
  }

  private void refreshFilterFields() {
    this.updateBrandsSection();
    // paint the price fields using the filters
    this.binding.secondEditText.setText(this.filters.getMinPrice());
    this.binding.firstEditText.setText(this.filters.getMaxPrice());
    // A value other than "asc" or "desc" leaves both radios as they were.
    if (Objects.equals(this.filters.getOrder(), "asc")) {
      this.binding.firstRadio.setChecked(true);
    }
    if (Objects.equals(this.filters.getOrder(), "desc")) {
      this.binding.secondRadio.setChecked(true);
    }
  }

  private void updateBrandsSection() {
    // setup brands list
    final View brands = this.binding.brands;
    // The list and brandsBtn are opposites: a non-empty getBrand() string shows the list, and an
    // empty one shows only the button.
    brands.setVisibility(this.filters.getBrand().length() > 0 ? View.VISIBLE : View.GONE);
    // update brands form label
    final View brandsBtn = this.binding.brandsBtn;
    brandsBtn.setVisibility(this.filters.getBrand().length() == 0 ? View.VISIBLE : View.GONE);
    // list the brands
    List list = (List) new ArrayList();
    // Copying into a new list gives submitList a fresh instance every time. ListAdapter skips a
    // list identical to the one it already holds, so without the copy no diff would run.
    list.addAll(this.filters.getBrandsWithAddMoreLbl());
    this.brandsAdapter.submitList(list);
  }

  @Override
  public void onAddBrandsClicked() {
    this.getGoTo().showBrands(this.filters.getBrands());
  }

  @Override
  public void onBrandRemoved(String brand) {
    // Only the brands section is redrawn, so price text typed but not yet applied stays in the
    // fields.
    this.filters.remove(brand);

    this.updateBrandsSection();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // check if the changes has been applied by the user
    if (resultCode != -1) {
      return;
    }
    // Results with any other request code are ignored.
    if (requestCode == 130) {
      // The section is redrawn right after saving, so list visibility, button visibility and rows
      // match the new brands.
      filters.saveBrands(data.getStringArrayListExtra("INTENT_SELECTED_BRANDS"));
      this.updateBrandsSection();
    }
  }
}
