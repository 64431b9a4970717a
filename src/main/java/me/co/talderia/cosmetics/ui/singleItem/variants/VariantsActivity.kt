/*
 * Shows the variants of one item and returns the variant the user picks to the calling activity.
 * onCreate reads the item ID and the current variant name from the intent, asks VariantsViewModel
 * to load the item, and collects its eventFlow to drive the progress bar, error messages and the
 * list. Once the item arrives, the list shows the variant whose selectedName matches the name from
 * the intent. Choosing an entry finishes with RESULT_OK and the chosen ID, while tapping the
 * current variant finishes without setting a result.
 */
package me.co.talderia.cosmetics.ui.singleItem.variants

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.RecyclerViewBinding
import app.core2.BaseActivity
import app.ui.util.addDivider
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.item.Variant

class VariantsActivity : BaseActivity(), VariantAdapter.VariantListener{
    private lateinit var binding: RecyclerViewBinding
    private val viewModel by viewModels<VariantsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecyclerViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarColor(R.color.colorSecondary)
        showBackButton(true)

        // The variant extra is required, because !! throws if the intent lacks it. A missing item
        // ID falls back to 0.
        val variant = intent.getStringExtra("ITEM_VARIANT")!!
        loadItem(intent.getIntExtra("ITEM_DB_ID", 0))

        setHeaderText(variant)

        lifecycleScope.launch{
            viewModel.eventFlow.collect{
                // Every state other than loading hides the progress bar again before it is
                // handled.
                val loading = it is VariantsViewModel.VariantsViewState.VariantsLoadingState
                showProgressBar(loading)

                if(!loading){
                    when(it){
                        is VariantsViewModel.VariantsViewState.VariantsErrorState -> {
                            errorHandler.showErrorMessage(it.message ?: "Server error")
                        }
                        is VariantsViewModel.VariantsViewState.VariantsItemState -> {
                            bindSelectedVariant(it.item.variants, variant)
                        }
                        // Loading is already reflected by the progress bar above
                        is VariantsViewModel.VariantsViewState.VariantsLoadingState -> {}
                    }
                }
            }
        }
    }

    private fun loadItem(id: Int) {
        // The retry action repeats the same load, so each retry also registers itself again.
        setRetryAction {
            loadItem(id)
        }
        viewModel.loadItem(id)
    }

    private fun bindSelectedVariant(variants: List<Variant>, selected: String?) {
        // first throws if no variant's selectedName equals the name from the intent, so that name
        // must match one of the loaded variants.
        val currentVariant = variants.first { it.selectedName == selected }

        binding.recyclerView.adapter = VariantAdapter(currentVariant, this)
        binding.recyclerView.addDivider(this)
    }

    override fun onVariantSelected(variantId: Int) {
        // The caller reads the chosen variant's ID back under the same ITEM_DB_ID key that was
        // used to start this activity.
        val data = Intent()
        data.putExtra("ITEM_DB_ID", variantId)

        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onSelectedVariantClicked() {
        finish()
    }
}
