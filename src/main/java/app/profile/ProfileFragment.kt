/*
 * Shows the user's profile and sends each option tap to a ShopView screen. onViewCreated binds the
 * layout, wires the click handlers and collects the view model's event flow. In that flow, Loading
 * drives the progress bar, Error shows a message, Loaded fills the header through bindUser, and
 * Empty switches to main tab 0. A load starts when the fragment becomes visible while progress is
 * enabled. Both goTo and currentUser are lateinit, so each must be assigned before the handlers
 * that read it run.
 */
package app.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.cart.address.AddressType
import app.core.ApiConfig
import app.core.GlobalState
import app.navigation.ShopView
import app.ui.binding.ProfileOptionsBinding
import app.ui.util.capitalizeWords
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.User
import profile.ProfileViewModel

class ProfileFragment : ProfileBaseFragment(R.layout.profile_options) {

    /**
     * Set by bindUser, including after an edit result arrives; onEditClicked reads it, so that
     * option needs a user already bound.
     */
    private lateinit var currentUser: User

    private lateinit var binding: ProfileOptionsBinding

    private val viewModel: ProfileViewModel by viewModels()

    /**
     * The host must assign this before any click or an Empty state arrives, because every
     * navigation goes through it.
     */
    lateinit var goTo: ShopView

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Loads only when becoming visible while the progress flag is still on; bindUser turns
        // that flag off.
        if (!isVisibleToUser || !isProgressEnabled()) return

        loadUser()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProfileOptionsBinding.bind(view)

        binding.optionSix.setOnClickListener(this::onEditClicked)
        binding.optionEight.setOnClickListener(this::onCloseClicked)
        binding.optionOne.setOnClickListener(this::onAboutClicked)
        binding.optionSeven.setOnClickListener(this::onPrivacyClicked)
        binding.optionFour.setOnClickListener(this::onSupportClicked)
        binding.optionNine.setOnClickListener(this::onTermsClicked)
        binding.optionTwo.setOnClickListener(this::onAddressesClicked)
        binding.optionFive.setOnClickListener(this::onLogoutClicked)
        binding.optionThree.setOnClickListener(this::onOrdersClicked)
        // Favourites
        binding.imageAvatar.setOnClickListener(this::onFavouritesClicked)

        // Collect ui state
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Runs in the view's lifecycle scope, so collection ends with the view and starts
            // again when a new view is created.
            viewModel.eventFlow.collect { response ->
                val loading = response is ProfileViewModel.UiState.Loading
                // The progress bar is visible exactly while the state is Loading; every other
                // state hides it before being handled.
                showProgressBar(loading)
                if (!loading) {
                    when (response) {
                        is ProfileViewModel.UiState.Error -> {
                            // A null error text falls back to "Server error".
                            errorHandler.showErrorMessage(response.error ?: "Server error")
                        }
                        is ProfileViewModel.UiState.Loaded -> {
                            bindUser(response.user)
                        }
                        is ProfileViewModel.UiState.Empty -> {
                            goTo.showMainTab(0)
                        }
                        is ProfileViewModel.UiState.Loading -> Unit
                    }
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        goTo.showPaymentCards()
    }

    private fun onAddressesClicked(view: View) {
        goTo.cartAddressList(AddressType.PROFILE_ADDRESSES, null)
    }

    private fun onOrdersClicked(view: View) {
        goTo.showCallCenter()
    }

    private fun onLogoutClicked(view: View) {
        openLogoutDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only an OK result for request code 125; anything else is ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != 125) {
            return
        }

        // Expects the intent to carry a User parcelable under "USER"; a null intent or a missing
        // extra throws here.
        currentUser = data!!.getParcelableExtra<Parcelable>("USER")!! as User
        bindUser(currentUser)
    }

    private fun bindUser(user: User) {
        // Turning the flag off keeps later visibility changes from calling loadUser again.
        setProgressEnabled(false)

        currentUser = user

        // db_id must be non-null; it is stored as GlobalState's current value before the header is
        // filled.
        val dbId = user.db_id!!
        GlobalState.setCurrentValue(dbId)

        binding.textCaption.text = "${currentUser.name.capitalize()} ${currentUser.surname.capitalizeWords()}"
        // A null phone number shows just "+".
        binding.textSubtitle.text = "+${currentUser.phoneNumber ?: ""}"

        // A null or empty email leaves textTitle as it was.
        if (!TextUtils.isEmpty(currentUser.email)) {
            binding.textTitle.text = currentUser.email
        }
    }

    private fun openLogoutDialog() {
        MaterialAlertDialogBuilder(requireContext(), R.style.DefaultAlertDialog)
            .setTitle(getString(R.string.title_note))
            .setMessage(getString(R.string.prompt_logout))
            .setPositiveButton(R.string.title_note, this::onLogoutConfirmed)
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun onLogoutConfirmed(dialog: DialogInterface, which: Int) {
        logout()
    }

    private fun loadUser() {
        // Passes this method to postToActivity, then starts the view model load, whose states
        // arrive through eventFlow.
        postToActivity(this::loadUser)
        viewModel.loadUser()
    }

    private fun logout() {
        postToActivity(this::logout)
        // The logout states also come back through eventFlow, where Empty leads to main tab 0.
        viewModel.logout()
    }

    private fun onEditClicked(view: View) {
        goTo.showMyCards(currentUser)
    }

    private fun onAboutClicked(view: View) {
        val str = getString(R.string.title_about_app)
        // The page address is pagesUrl followed directly by "app", with no separator added.
        goTo.showWebPage(str, ApiConfig.pagesUrl + "app")
    }

    private fun onPrivacyClicked(view: View) {
        goTo.showOrders()
    }

    private fun onSupportClicked(view: View) {
        goTo.showFaq()
    }

    private fun onTermsClicked(view: View) {
        val str = getString(R.string.title_purchase_terms)
        // The page address is pagesUrl followed by "terms-of-purchase".
        goTo.showWebPage(str, "${ApiConfig.pagesUrl}terms-of-purchase")
    }

    // Favourites button clicked
    private fun onFavouritesClicked(view: View) {
        goTo.showProfileSettings()
    }
}
