/*
 * Runs the registration step that checks a phone number and asks for a verification code. A tap on
 * the continue button, or the keyboard's done action, starts a chain of three requests on the view
 * model, each observed as a status stream. First fetchUsers looks up the number. On a match it
 * builds a User and stores it on the hosting RegistrationSliderActivity, then searchUsers checks
 * the number again. If that search returns nothing, requestCode is sent, and its success stores
 * the number and advances the slider. Each step first hands a lambda repeating its own call to
 * postToActivity.
 */
package app.registration

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import app.core.Logger
import app.ui.binding.CheckoutBinding
import app.ui.util.showToast
import app.verification.PhoneVerificationViewModel
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity

class PhoneVerificationFragment : BaseRegistrationFragment(R.layout.checkout) {

    /**
     * Scoped to this fragment. Supplies the error LiveData and the three requests below, each
     * returning its own observable result.
     */
    private val authViewModel by viewModels<PhoneVerificationViewModel>()
    /**
     * Assigned in onViewCreated, so every method that reads it must run only after the view
     * exists.
     */
    private lateinit var binding: CheckoutBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Field-level errors from the view model are shown on the phone input rather than as a
        // toast or dialog.
        authViewModel.errorMessage.observe(viewLifecycleOwner) {
            showPhoneError(it)
        }

        val checkoutBinding = CheckoutBinding.bind(view)
        binding = checkoutBinding

        checkoutBinding.footerText.setText(R.string.fragment_reg_phone_footer)
        checkoutBinding.phoneLabel.visibility = View.INVISIBLE
        checkoutBinding.continueButton.setOnClickListener(::onNextClick)

        // The done action goes through performClick, so keyboard submission and button taps share
        // the single onNextClick path.
        checkoutBinding.phoneLayout.setOnDoneAction {
            clickNextButton()
        }
    }

    private fun showPhoneError(@StringRes errorStringRes: Int?) {
        // The error resource must be non-null; a null value throws NullPointerException here.
        binding.phoneLayout.setError(errorStringRes!!)
    }

    private fun onNextClick(view: View) {
        fetchUser()
    }

    private fun clickNextButton() {
        binding.continueButton.performClick()
    }

    private fun sendVerificationCode() {
        // This is registered before the request is made, whatever the outcome of the request.
        postToActivity {
            sendVerificationCode()
        }

        Logger.log("send_code")

        // Read once before the request, so the value stored on success is the number actually
        // sent, even if the field changes meanwhile.
        val phoneNumber = binding.phoneLayout.phoneNumber
        authViewModel.requestCode(binding.phoneLayout.typedPhoneNumber, phoneNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.VALIDATION_ERROR -> it.messageRes!!.showToast(requireActivity())
                Status.LOADING -> showProgressBar()
                Status.ERROR -> errorHandler.showErrorMessage(it.message!!)
                Status.SUCCESS -> {
                    // The hosting activity must be a RegistrationSliderActivity, or the cast
                    // throws ClassCastException.
                    showProgressBar(false)
                    Logger.log("sms kod poslat, predji na sledecu stranicu")
                    (activity as RegistrationSliderActivity).scannedCode = phoneNumber
                    (activity as RegistrationSliderActivity).advanceSlide()
                }
            }
        }
    }

    private fun checkUser(phone: String) {
        postToActivity {
            checkUser(phone)
        }

        Logger.log("check_user (phone)")

        authViewModel.searchUsers(phone).observe(viewLifecycleOwner) {
            // VALIDATION_ERROR and any other status fall into the empty else branch and are
            // ignored here.
            when (it.status) {
                Status.ERROR -> errorHandler.showErrorMessage(it.message!!)
                Status.LOADING -> showProgressBar()
                Status.SUCCESS -> {
                    showProgressBar(false)
                    // Any match sends the user toward login with a dialog instead of sending a
                    // code; null and an empty list both lead to sendVerificationCode.
                    if (it.data != null && it.data.isNotEmpty()) {
                        Logger.log("korisnik potvrdjen, posalji na login")
                        val title = getString(R.string.fragment_reg_phone_check_user_title)
                        val message = getString(R.string.fragment_reg_phone_check_user_message)
                        showMessageDialog(R.drawable.logo, title, message, R.string.login)
                    } else {
                        Logger.log("korisnik nije nadjen, nastavi verifikaciju")
                        sendVerificationCode()
                    }
                }
                else -> {}
            }
        }
    }

    private fun fetchUser() {
        postToActivity {
            fetchUser()
        }

        Logger.log("get_user (phone)")

        val phoneNumber = binding.phoneLayout.phoneNumber
        // Failures are handled three ways: validation errors become a toast, request errors go to
        // errorHandler, and an empty result shows a dialog.
        authViewModel.fetchUsers(phoneNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.VALIDATION_ERROR -> it.messageRes!!.showToast(requireActivity())
                Status.LOADING -> showProgressBar()
                Status.ERROR -> errorHandler.showErrorMessage(it.message!!)
                Status.SUCCESS -> {
                    showProgressBar(false)
                    // When several records match, only the first, data[0], is used.
                    if (it.data != null && it.data.isNotEmpty()) {
                        Logger.log("nadjen korisnik sa brojem telefona u cosmetics bazi")
                        (activity as RegistrationSliderActivity).setHasUserId(true)
                        val cosmeticsUser = it.data[0]
                        // placeId must be present on the record; a null placeId throws before the
                        // user is stored.
                        val me = User(
                            cosmeticsUser.id.toString(),
                            cosmeticsUser.name,
                            cosmeticsUser.surname,
                            cosmeticsUser.email,
                            cosmeticsUser.birthday,
                            cosmeticsUser.gender,
                            cosmeticsUser.phoneNumber,
                            cosmeticsUser.placeId!!,
                            cosmeticsUser.address,
                            cosmeticsUser.barcode,
                            cosmeticsUser.receive_email,
                            cosmeticsUser.receive_sms,
                            cosmeticsUser.mobile_notifications
                        )
                        (activity as RegistrationSliderActivity).user = me

                        // The phone field is read again at this point, not the value captured when
                        // the lookup began.
                        checkUser(binding.phoneLayout.phoneNumber)
                    } else {
                        Logger.log("nema korisnika sa brojem telefona u cosmetics bazi")
                        Logger.log("prikazi gresku")
                        // A number with no record stops the flow here, and no code is requested.
                        val title = getString(R.string.fragment_reg_phone_fetch_users_error_title)
                        val message = getString(R.string.fragment_reg_phone_check_user_error_message)
                        showMessageDialog(R.drawable.mpm_cosmetics, title, message, R.string.ok)
                    }
                }
            }
        }
    }
}
