/*
 * Shows a list of partners with a slide banner and opens a partner's detail screen on tap. On view
 * creation it binds the layout, asks the view model to fetch partners, and collects its state
 * events while the view is started. The collector toggles the progress bar, then shows error text
 * or binds the loaded data.
 */
package app.partners

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.BannersScreenBinding
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Partner
import me.co.talderia.cosmetics.models.Partners
import partner.ui.PartnerDetailFragment
import app.partners.PartnersViewModel.PartnersUiState

class PartnersFragment : LayoutFragment(R.layout.banners_screen), PartnerAdapter.PartnerClickListener {
    private val viewModel: PartnersViewModel by viewModels()

    private var binding: BannersScreenBinding? = null
    /**
     * Throws if used before onViewCreated or after onDestroyView, because binding is only non-null
     * between those two calls.
     */
    private val b get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BannersScreenBinding.bind(view)
        loadPartners()

        // Collection pauses below STARTED, so states sent by the view model wait until the screen
        // is visible again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getEvents().collect(StateCollector())
        }
    }

    private fun loadPartners() {
        postToActivity { loadPartners() }
        viewModel.fetchPartners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    inner class StateCollector : FlowCollector<PartnersUiState> {
        override suspend fun emit(value: PartnersUiState) {
            // Any non-loading state, errors included, hides the progress bar. A null error message
            // falls back to "Server error".
            val isLoading = value is PartnersUiState.LoadingState
            showProgressBar(isLoading)

            when (value) {
                is PartnersUiState.LoadingState -> Unit
                is PartnersUiState.ErrorState -> errorHandler.showErrorMessage(
                    value.message ?: "Server error"
                )
                is PartnersUiState.LoadedState -> bindPartners(value.partners)
            }
        }
    }

    private fun showPartnerDetail(fragment: Fragment){
        // Adds the detail on top of this screen in the activity's container and puts it on the
        // back stack, so Back removes it.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
            .commit()
    }

    private fun bindPartners(partners: Partners) {
        b.list.adapter = PartnerAdapter(partners.partners.toList(), this)
        b.banners.setSlides(partners.slides, lifecycle)
    }

    /******************************* Handling Events********************************************************** */
    override fun onPartnerClick(partner: Partner) {
        showPartnerDetail(PartnerDetailFragment.Companion.newInstance(partner))
    }
    
}
