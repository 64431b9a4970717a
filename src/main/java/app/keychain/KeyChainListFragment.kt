/*
 * Shows the KeyChainUser list from KeychainViewModel in a RecyclerView. On view creation it either
 * starts a load or draws the view model's current users, depending on the IS_KEYCHAIN_CARD
 * argument. It then collects the view model's events to toggle the progress bar and redraw.
 * Clicking an item asks for confirmation before removing that user.
 */
package app.keychain

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.keychain.KeychainViewModel.UiEvent.ErrorEvent
import app.keychain.KeychainViewModel.UiEvent.LoadedEvent
import app.keychain.KeychainViewModel.UiEvent.LoadingEvent
import app.keychain.KeychainViewModel.UiEvent.RemovedEvent
import app.navigation.ShopView
import app.ui.binding.ListItemBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.KeyChainUser

@AndroidEntryPoint
class KeyChainListFragment : InjectableFragment(R.layout.list_item), KeyChainUserAdapter.OnItemClickListener {

    @Inject
    lateinit var goTo: ShopView

    private lateinit var binding: ListItemBinding
    private val viewModel: KeychainViewModel by viewModels()

    private val adapter = KeyChainUserAdapter(this)

    companion object {
        // The flag stored here is read in onViewCreated and by the add button, so requireArguments
        // throws for an instance created without this factory.
        fun newInstance(isKeychainCard: Boolean): KeyChainListFragment {
            val fragment = KeyChainListFragment()
            val args = Bundle()
            args.putBoolean("IS_KEYCHAIN_CARD", isKeychainCard)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ListItemBinding.bind(view)

        with(binding) {
            recyclerView.adapter = adapter
            // When the flag is false, users are fetched and drawn once LoadedEvent arrives; when
            // it is true, nothing is loaded and the current users are drawn at once.
            if (!requireArguments().getBoolean("IS_KEYCHAIN_CARD")) {
                loadUsers()
            } else {
                refreshViews()
            }
        }

        with(binding.actionButton) {
            visibility = View.VISIBLE
            setOnClickListener {
                goTo.showAddUser(requireArguments().getBoolean("IS_KEYCHAIN_CARD"))
            }
        }

        // Collection is tied to the view lifecycle, so refreshViews only runs while binding points
        // at the live view.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect { event ->
                val loadingEvent = event is LoadingEvent
                // Every event sets the progress bar: LoadingEvent shows it, and a later
                // LoadedEvent hides it and redraws the list.
                showProgressBar(loadingEvent)
                // An ErrorEvent with a null message falls back to "Server error".
                if (!loadingEvent) when(event) {
                    is LoadedEvent, is RemovedEvent -> refreshViews()
                    is LoadingEvent -> Unit
                    is ErrorEvent -> errorHandler.showErrorMessage(event.message ?: "Server error")
                }
            }
        }
    }

    override fun onItemClick(user: KeyChainUser) {
        showConfirmDialog(user)
    }

    private fun removeUser(user: KeyChainUser) {
        postToActivity { removeUser(user) }
        viewModel.removeUser(user)
    }

    private fun loadUsers() {
        postToActivity { loadUsers() }
        viewModel.loadUsers()
    }

    private fun showConfirmDialog(user: KeyChainUser) {
        // Only the positive button removes the user; the negative button has no listener and
        // simply dismisses the dialog.
        MaterialAlertDialogBuilder(requireContext(), R.style.BackgroundMaterialAlertDialog)
            .setTitle(getString(R.string.app_common_warning))
            .setMessage(getString(R.string.keychain_remove_message))
            .setPositiveButton(R.string.app_common_yes) { _, _ -> removeUser(user) }
            .setNegativeButton(R.string.app_common_no, null)
            .show()
    }

    private fun refreshViews() {
        with (binding) {
            // An empty list shows noData and watermark and hides the list and its label; a
            // non-empty list does the reverse.
            noData.visibility = if (viewModel.users.isEmpty()) View.VISIBLE else View.GONE
            watermark.visibility = if (viewModel.users.isEmpty()) View.VISIBLE else View.GONE
            recyclerView.visibility = if (viewModel.users.isNotEmpty()) View.VISIBLE else View.GONE
            listLbl.visibility = if (viewModel.users.isNotEmpty()) View.VISIBLE else View.GONE
        }

        // A separate list is submitted, so later changes to viewModel.users don't alter what the
        // adapter received.
        adapter.submitList(viewModel.users.toList())
    }
}
