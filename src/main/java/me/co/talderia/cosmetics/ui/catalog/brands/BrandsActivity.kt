/*
 * Shows a searchable, alphabetically indexed brand list for picking several brands and hands the
 * chosen names back to the caller. onCreate seeds the view model's selected names from the
 * launching intent, sets up the fast-scroll recycler, starts a load and collects the view model's
 * state while the screen is started. BrandsStateCollector turns each state into progress, an error
 * message or a new list for the adapter. Row clicks, search text and the clear label only forward
 * to the view model, which owns the selection. The Done button returns the whole selection.
 */
package me.co.talderia.cosmetics.ui.catalog.brands

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ContactsListBinding
import `in`.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.ui.catalog.brands.BrandCatalogViewModel.BrandCatalogState
import app.cosmetics.variant.BrandVariant
import app.cosmetics.variant.Variant as Variant2
import app.ui.util.addDivider
import app.ui.util.getDimensionPixels

class BrandsActivity : BrandsBaseActivity(), BrandsAdapter.OnBrandClickListener {
    private val viewModel: BrandCatalogViewModel by viewModels()
    private val adapter = BrandsAdapter(this)
    private lateinit var binding: ContactsListBinding

    private fun loadBrands() {
        // Registers this method itself as the retry action, so each retry registers it again and
        // issues a fresh load.
        setRetryAction { loadBrands() }
        viewModel.loadBrands()
    }

    private fun clearSelection() {
        viewModel.clearSelection()
    }

    /**
     * Every name selected in the view model is returned, including those the search hides. The
     * result uses the same extra key that onCreate reads, and holds an empty list when nothing is
     * selected.
     */
    private fun onDoneClick() {
        val listBrandsNames = ArrayList<String>(viewModel.selectedBrandNames)
        val resultIntent = Intent()
        resultIntent.putExtra("INTENT_SELECTED_BRANDS", listBrandsNames)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    private fun displayBrands(brands: List<Variant2>) {
        // Runs on every Content state, so the list shows again after an error, whichever state
        // came before.
        binding.recycler.setVisibility(View.VISIBLE)
        adapter.submitList(brands)
    }

    override fun onBrandClick(brand: BrandVariant) {
        viewModel.toggleBrand(brand)
    }

    override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)
        binding = ContactsListBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupWindow(false)
        setSupportActionBar(binding.contentToolbar)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        binding.contentToolbar.setNavigationIcon(R.drawable.outline_close_24)
        val label: AppCompatTextView = binding.filterFavoritesBtn
        label.setVisibility(View.VISIBLE)
        label.text = label.getContext().getString(R.string.clear_selection)
        label.setTextColor(ContextCompat.getColor(this, R.color.blue2))
        label.setOnClickListener(View.OnClickListener { v: View? -> clearSelection() })
        // The extra must be present, because the non-null assertion fails when the activity is
        // started without it. filterNot skips names the view model already holds, so when the view
        // model outlives a recreated activity and onCreate runs again, the same names are not
        // added twice.
        viewModel.selectedBrandNames.addAll(getIntent().getStringArrayListExtra("INTENT_SELECTED_BRANDS")!!.filterNot { it in viewModel.selectedBrandNames })
        val recyclerView: IndexFastScrollRecyclerView = binding.recycler
        recyclerView.addDivider(this)
        recyclerView.setIndexBarTextColor(R.color.colorPrimary2)
        recyclerView.setIndexBarColor(R.color.white)
        recyclerView.setIndexBarStrokeColor("#e4e4e4")
        recyclerView.setIndexBarCornerRadius(0)
        recyclerView.setIndexbarMargin(0f)
        recyclerView.setIndexBarTransparentValue(1f)
        // The index bar width comes from a dimension resource converted to pixels, while the
        // colours above are passed as resource IDs.
        recyclerView.setIndexbarWidth(R.dimen.index_scroller_width.getDimensionPixels(this))
        loadBrands()
        // Collect the brand list states in the lifecycle scope
        lifecycleScope.launchWhenStarted {
            // With launchWhenStarted, collection pauses while the activity is below STARTED and
            // resumes when it is started again.
            viewModel.uiState.collect(BrandsStateCollector(this@BrandsActivity))
        }
        binding.recycler.setAdapter(adapter)
        binding.actionButton.setOnClickListener(View.OnClickListener { v: View? -> onDoneClick() })
        binding.findWithName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Fires after every edit with the full current text, so clearing the field sends
                // an empty query.
                viewModel.search(editable.toString())
            }
        })
    }

    private class BrandsStateCollector(private val activity: BrandsActivity) : FlowCollector<BrandCatalogState> {
        override suspend fun emit(state: BrandCatalogState) {
            // Any state other than Loading hides the progress bar. A state that is neither Error
            // nor Content only does that.
            val isLoading = state is BrandCatalogState.Loading
            activity.showProgressBar(isLoading)
            if (!isLoading) {
                if (state is BrandCatalogState.Error) {
                    // A null message falls back to the fixed text "Server error".
                    activity.errorHandler.showErrorMessage(state.message ?: "Server error")
                } else if (state is BrandCatalogState.Content) {
                    activity.displayBrands(state.brands)
                }
            }
        }
    }
}
