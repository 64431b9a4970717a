/*
 * Shows the transactions found for one barcode. The barcode travels in the fragment arguments,
 * loadBarcode asks the view model to search for it, and a collector started in onViewCreated turns
 * each search state into a progress bar, a list or an error message. Both steps use the binding,
 * so onViewCreated binds first.
 */
package app.barcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.barcode.BarcodeSearchViewModel.SearchState
import app.ui.binding.CategoryBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Transaction

class ProductFragment : BarcodeBaseFragment(R.layout.category) {

    private val viewModel: BarcodeSearchViewModel by viewModels()

    private lateinit var binding: CategoryBinding

    companion object {
        /**
         * Stores the barcode under the same key loadBarcode reads, so a fragment made any other
         * way throws there.
         */
        fun newInstance(barcode: String): ProductFragment {
            val fragment = ProductFragment()
            val arguments = Bundle()
            arguments.putString("BARCODE", barcode)
            fragment.arguments = arguments
            return fragment
        }
    }


    private fun loadBarcode() {
        // Hands the base fragment a way to run this load again
        postToActivity { loadBarcode() }

        viewModel.search(requireArguments().getString("BARCODE")!!)
    }


    private fun renderItems(items: List<Transaction>) {
        if (items.isNotEmpty()) {
            // A fresh adapter is attached on every non-empty result, replacing any earlier list.
            val itemAdapter = ItemAdapter()
            binding.itemList.adapter = itemAdapter
            itemAdapter.submitList(items)
        } else {
            // No results: hide the list
            binding.container.visibility = View.VISIBLE
            binding.iconImage.visibility = View.VISIBLE
            binding.itemList.visibility = View.GONE
            binding.titleText.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = CategoryBinding.bind(view)

        loadBarcode()

        // Collection pauses while the view is below the started state, so rendering only happens
        // on a started view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is SearchState.Results -> {
                        showProgressBar(false)
                        renderItems(event.items)
                    }

                    is SearchState.Message -> {
                        showProgressBar(false)
                        // A null message falls back to the fixed text.
                        errorHandler.showErrorMessage(event.message ?: "Server error")
                    }

                    is SearchState.Loading -> {
                        showProgressBar(true)
                    }
                }
            }
        }

    }
}
