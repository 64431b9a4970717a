/*
 * Runs the phone-number step of a registration slider hosted by RegistrationSliderActivity. When
 * the activity has a user id, the terms checkbox must be ticked before the number is checked with
 * checkUser; otherwise the number is looked up with searchUsers. Either lookup can end in
 * requestCode, which sends the verification code; on success the phone is stored on the activity
 * and the slider advances. Each request returns an observable whose states drive the progress bar,
 * toasts, error messages or dialogs. The binding is only valid between onViewCreated and
 * onDestroyView.
 */
package app.registration3

import app.core.ApiConfig
import app.core.Logger
import app.core2.BaseActivity
import app.core2.BaseFragment
import app.navigation.ShopView
import app.ui.binding.CheckoutBinding
import app.ui.util.showToast
import app.ui.util.underlineText
import app.verification.PhoneVerificationViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity
import me.co.talderia.cosmetics.R

class PhoneVerificationFragment : BaseFragment(R.layout.checkout) {
    /**
     * Resolved on every access by casting the host activity, so the host must extend BaseActivity.
     */
    private val goTo: ShopView get() = (activity as BaseActivity).goTo
    private var _binding: CheckoutBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, which is the window where
     * `_binding` is set.
     */
    private val binding: CheckoutBinding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = CheckoutBinding.bind(view)

        binding.apply {
            footerText.setText(R.string.fragment_reg_phone_footer)
            phoneLabel.setText(R.string.phone_label_verify)
            phoneLabel.visibility = View.VISIBLE
            continueButton.setOnClickListener { handleContinueClick(it) }
            // The keyboard done action goes through the same click handler as the button, so both
            // paths share the terms check and the lookup.
            phoneLayout.setOnDoneAction {
                clickDoneButton()
            }
        }

        // Field errors from the view model arrive as string resource ids and are shown on the
        // phone input.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showPhoneError(it!!)
        }

        val activity = activity as RegistrationSliderActivity
        // A user id on the activity switches the screen into terms mode: the checkbox is shown and
        // the text is built from three strings with only the middle part underlined.
        if (activity.hasUserId()) {
            binding.apply {
                termsCheckBox.visibility = View.VISIBLE
                termsText.visibility = View.VISIBLE

                termsText.apply {
                    setOnClickListener { openTermsOfUse(it) }
                    setText(getString(R.string.lbl_by_signing_up_you_agree_to_our))
                    append(getString(R.string.lbl_terms_of_use).underlineText(requireActivity()))
                    append(getString(R.string.lbl_and_you_confirm_that_you_have_read_our_privacy_policy))
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here so the view tree is not held after it is destroyed; the `binding` getter
        // relies on this null after that point.
        _binding = null
    }

    private fun handleContinueClick(v: View) {
        val activity = activity as RegistrationSliderActivity
        // With a user id and an unticked box, the request is blocked and both a toast and a field
        // error are shown instead.
        if (activity.hasUserId()) {
            if (binding.termsCheckBox.isChecked) {
                checkUserByPhone(binding.phoneLayout.phoneNumber)
            } else {
                R.string.lbl_please_accept_terms_and_continue.showToast(requireActivity())
                binding.termsText.error = getString(R.string.lbl_please_accept_terms_and_continue)
            }
        } else {
            getUserByPhone(binding.phoneLayout.phoneNumber)
        }
    }

    private fun clickDoneButton() {
        binding.continueButton.performClick()
    }

    private fun sendVerificationCode() {
        postToActivity {
            sendVerificationCode()
        }
        Logger.log("send_code")

        // Both the typed and the processed number go to requestCode, but only the processed one is
        // kept for the success step.
        val phone = binding.phoneLayout.phoneNumber
        viewModel.requestCode(binding.phoneLayout.typedPhoneNumber, phone)
            .observe(viewLifecycleOwner) { response ->
                handleSendCodeResponse(phone, response)
            }
    }

    private fun handleSendCodeResponse(
        phone: String,
        response: Resource<*>
    ) {
        when (response.status) {
            Status.VALIDATION_ERROR -> response.messageRes!!.showToast(requireActivity())
            Status.LOADING -> showProgressBar()
            Status.ERROR -> errorHandler.showErrorMessage(response.message!!)
            // On success the activity receives the phone through `scannedCode` before
            // `advanceSlide`, so the next slide can read it.
            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("sms kod poslat, predji na sledecu stranicu")
                (activity as RegistrationSliderActivity).scannedCode = phone
                (activity as RegistrationSliderActivity).advanceSlide()
            }
        }
    }

    private fun checkUserByPhone(phone: String) {
        postToActivity {
            checkUserByPhone(phone)
        }
        Logger.log("check_user (phone)")

        viewModel.checkUser(phone)
            .observe(viewLifecycleOwner) { response ->
                handleCheckUserResponse(response)
            }
    }

    private fun handleCheckUserResponse(response: Resource<*>) {
        // VALIDATION_ERROR and any other status fall through to the empty branch, so they have no
        // visible effect here.
        when (response.status) {
            Status.LOADING -> showProgressBar()
            Status.ERROR -> errorHandler.showErrorMessage(response.message!!)
            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("čvor 2")
                // A non-empty result means the number already belongs to an account, so a login
                // dialog is shown and no code is sent. An empty or null result marks the flow as
                // new and sends the code.
                if (response.data != null && (response.data as Array<*>).isNotEmpty()) {
                    Logger.log("korisnik potvrdjen, posalji na login")

                    showMessageDialog(
                        R.drawable.logo,
                        getString(R.string.fragment_reg_phone_check_user_title),
                        getString(R.string.fragment_reg_phone_check_user_message),
                        R.string.login
                    )
                } else {
                    Logger.log("korisnik sa ovim brojem nije nadjen, znaci da je privezak, nastavi verifikaciju")

                    (activity as RegistrationSliderActivity).isNewUserFlow = true
                    sendVerificationCode()
                }
            }
            else -> {}
        }
    }

    private fun getUserByPhone(phone: String) {
        postToActivity {
            getUserByPhone(phone)
        }
        Logger.log("get_user (phone)")

        viewModel.searchUsers(phone)
            .observe(viewLifecycleOwner) { response ->
                handleGetUserResponse(phone, response)
            }
    }

    private fun handleGetUserResponse(
        phone: String,
        response: Resource<*>
    ) {
        when (response.status) {
            Status.LOADING -> showProgressBar()
            Status.ERROR -> errorHandler.showErrorMessage(response.message!!)
            Status.SUCCESS -> {
                showProgressBar(false)

                // A code is sent when there are no matches or when the first match has the
                // activity's own barcode. For example, if the first match's barcode is "B1" and
                // the activity's barcode is also "B1", the code is sent; if it is "B2", the else
                // branch runs.
                if (response.data == null || !(response.data as Array<*>).isNotEmpty()
                    || (response.data as Array<out User>)[0].barcode == (activity as RegistrationSliderActivity).barcode
                ) {
                    Logger.log("korisnik sa ovim brojem nije nadjen")
                    sendVerificationCode()
                } else {
                    // The number belongs to a user with a different barcode
                    viewModel.fetchUsers(phone)
                        .observe(viewLifecycleOwner) { response2 ->
                            handleUpdateResponse(response, response2)
                        }
                    showMessageDialog(
                        R.drawable.mpm_cosmetics,
                        getString(R.string.fragment_reg_phone_fetch_users_error_title),
                        getString(R.string.fragment_reg_phone_check_user_error_message),
                        R.string.btn_try_again
                    )
                }
            }
            else -> {}
        }
    }

    private fun handleUpdateResponse(
        resource: Resource<*>,
        response2: Resource<*>
    ) {
        // Unlike the other handlers, a null error message is skipped here instead of being
        // dereferenced.
        when (response2.status) {
            Status.LOADING -> showProgressBar()
            Status.ERROR -> response2.message?.let { errorHandler.showErrorMessage(it) }
            Status.SUCCESS -> showProgressBar(false)
            else -> {}
        }
    }

    private fun showPhoneError(error: Int) {
        binding.phoneLayout.setError(error)
    }

    private fun openTermsOfUse(v: View) {
        // The URL is a plain concatenation, so `pagesUrl` must end with the separator that goes
        // before the page name.
        goTo.showWebPage(getString(R.string.title_terms_of_use), ApiConfig.pagesUrl + "terms-of-use")
    }

    /**
     * Declared last but created lazily on first access, so its use in onViewCreated already gets
     * the fragment-scoped instance.
     */
    private val viewModel by viewModels<PhoneVerificationViewModel>()
}
