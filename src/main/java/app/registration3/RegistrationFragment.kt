/*
 * Drives one screen of a registration flow hosted by RegistrationSliderActivity: the user confirms
 * a code, typed or filled in from an SMS, and the fragment then runs a chain of AccountViewModel
 * calls. Each step observes a LiveData of Resource, reacts to LOADING, ERROR and SUCCESS, and on
 * success starts the next step or moves the activity to its next slide. If the activity already
 * has a user id, a confirmed code leads to keychain user registration and then a keychain request.
 * Otherwise a barcode lookup either registers an app user from the first match or shows a dialog.
 * Values pass between steps through fields on the activity, such as scannedCode, barcode, user and
 * userId.
 */
package app.registration3

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.account.AccountViewModel
import app.account.SmsReceiver
import app.core.Logger
import app.core2.BaseFragment
import app.ui.binding.ButtonFormBinding
import app.ui.util.showToast
import com.google.android.gms.auth.api.phone.SmsRetriever
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.KeyChainRequest
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity

/**
 * Assumes its host is RegistrationSliderActivity; every step casts activity to that type, so any
 * other host throws ClassCastException.
 */
class RegistrationFragment : BaseFragment(R.layout.button_layout) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is only non-null while the view
     * exists.
     */
    private var binding: ButtonFormBinding? = null
    private val viewModel: AccountViewModel by viewModels()
    /**
     * Throws NullPointerException if used after onDestroyView, for example from a late callback.
     */
    private val requireBinding get() = binding!!
    /**
     * Created once per fragment instance but registered with the activity only after the SMS
     * retriever starts, and unregistered in onDestroyView.
     */
    private val smsReceiver = SmsReceiver()

    private fun showCodeError(message: Int) {
        requireBinding.fieldInput.setError(message)
    }

    private fun onConfirmClick(view: View) {
        checkCode()
    }

    private fun performDoneClick() {
        requireBinding.buttonSubmit.performClick()
    }

    private fun registerUser() {
        // Before sending a request, each network step passes postToActivity a lambda that reruns
        // that same step.
        postToActivity { retryRegisterUser() }
        Logger.log("register_keychain_user")
        val activity = this.activity as RegistrationSliderActivity
        val keyCodeNumber = activity.scannedCode
        val barcodeId = activity.barcode
        val user = User(keyCodeNumber, barcodeId)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; each call
        // creates a new observation, so rerunning a step adds another observer.
        viewModel.registerKeychainUser(user).observe(viewLifecycleOwner) { response ->
            handleRegisterResult(response)
        }
    }

    private fun retryRegisterUser() {
        registerUser()
    }

    private fun handleRegisterResult(response: Resource<*>) {
        when (response.status) {
            Status.LOADING -> showProgressBar()
            Status.ERROR -> {
                // ERROR requires a non-null message, or the !! throws.
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("registrovan novi pridruzeni korisnik")
                val activity = this.activity as RegistrationSliderActivity
                // The new user's id is kept for the password page; requestKeyChainUser sends the
                // card owner's userDbId as the main user.
                activity.userId = (response.data as User).id!!
                // Registration success does not advance the slide by itself; the slide moves only
                // after the keychain request succeeds.
                requestKeyChainUser()
            }

            else -> {}
        }
    }

    private fun registerSmsReceiver() {
        smsReceiver.setListener(object : SmsReceiver.SmsCodeListener {
            override fun onCodeReceived(message: String) {
                requireBinding.fieldInput.setTypedText(message)
                checkCode()
            }

            override fun onFailure() {
                Logger.log("-------failed to register smsBroadcastReceiver")
            }
        })

        val filter =
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)

        // The broadcast is limited to senders holding SmsRetriever.SEND_PERMISSION, and
        // RECEIVER_EXPORTED lets the system deliver it from outside the app.
        requireActivity().registerReceiver(
            smsReceiver,
            filter,
            SmsRetriever.SEND_PERMISSION,
            null,
            Context.RECEIVER_EXPORTED
        )

    }

    /**
     * Sends the scanned code as the phone number and the activity's userDbId as the main user.
     */
    private fun requestKeyChainUser() {
        postToActivity { retryRequestKeyChainUser() }
        Logger.log("request_keychain_user")
        val activity = this.activity as RegistrationSliderActivity

        val userId = activity.userDbId
        val codeNumber = activity.scannedCode
        val permit = 0

        val request =
            KeyChainRequest(phoneNumber = codeNumber, mainUserId = userId, invited = permit)
        viewModel.addKeyChain(request).observe(viewLifecycleOwner) { response ->
            handleKeyChainResult(response)
        }
    }

    private fun retryRequestKeyChainUser() {
        requestKeyChainUser()
    }

    private fun handleKeyChainResult(response: Resource<*>) {
        when (response.status) {
            Status.LOADING -> showProgressBar()
            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("poslat zahtjev korisniku za dodavanje postojeceg/fizickog privezka")
                Logger.log("kreiraj \u0161ifru")
                val activity = this.activity as RegistrationSliderActivity
                // Last step of the keychain path, reached only after registerKeychainUser and
                // addKeyChain have both succeeded.
                activity.advanceSlide()
            }

            else -> {}
        }
    }

    /**
     * Registration is asynchronous, so the receiver is registered only from the success callback.
     */
    private fun startSmsRetriever() {
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
            .addOnSuccessListener { this.onSmsRetrieverStarted(it) }
            .addOnFailureListener { this.onSmsRetrieverError(it) }
    }

    private fun onSmsRetrieverStarted(avoid: Void?) {
        // Success can arrive after onDestroyView; the null check stops registerSmsReceiver from
        // touching a cleared binding.
        if (binding != null) registerSmsReceiver()
    }

    private fun onSmsRetrieverError(it: Exception) {
        Logger.log("Doslo je do greske kod startovanja SMSRetrievera ")
    }

    private fun registerAppUser() {
        postToActivity { retryRegisterAppUser() }
        Logger.log("register_app_user")

        val activity = this.activity as RegistrationSliderActivity
        val user = activity.user

        viewModel.registerAppUser(user).observe(viewLifecycleOwner) { response ->
            handleAppRegisterResult(response)
        }
    }

    private fun retryRegisterAppUser() {
        registerAppUser()
    }

    private fun handleAppRegisterResult(response: Resource<*>) {
        when (response.status) {
            Status.LOADING -> showProgressBar()
            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("korisnik registrovan, sacuvaj ID, posalji ga na verifikaciju")
                val activity = this.activity as RegistrationSliderActivity
                // Same id handling as the keychain path, but here the slide advances right away
                // with no keychain request.
                activity.userId = (response.data as User).id!!
                activity.advanceSlide()
            }

            else -> {}
        }
    }

    /**
     * Reached from the submit button, the keyboard done action, and an SMS code received by
     * smsReceiver.
     */
    private fun checkCode() {
        postToActivity { retryCheckCode() }
        Logger.log("check_code")
        // Reads whatever is in the field at call time; for SMS, onCodeReceived writes the message
        // into the field first.
        val code = requireBinding.fieldInput.typedText
        val activity = this.activity as RegistrationSliderActivity
        val number = activity.scannedCode
        viewModel.verifyCode(code, number).observe(
            viewLifecycleOwner
        ) { response ->
            handleCheckCodeResult(response)
        }
    }

    private fun retryCheckCode() {
        checkCode()
    }

    private fun handleCheckCodeResult(response: Resource<*>) {
        when (response.status) {
            Status.VALIDATION_ERROR -> {
                // VALIDATION_ERROR carries a string resource shown as a toast; it throws if
                // messageRes is null.
                response.messageRes!!.showToast(requireActivity())
            }

            Status.LOADING -> showProgressBar()
            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("kod potvrdjen")
                val activity = this.activity as RegistrationSliderActivity
                // hasUserId picks the branch: true leads to registerUser and then
                // requestKeyChainUser; false leads to checkUser, whose result sets the flag.
                if (activity.hasUserId()) registerUser()
                else {
                    // Passes activity.barcode as phoneNumber and scannedCode as barcode to
                    // checkUser.
                    val phoneNumber = activity.barcode
                    val barcode = activity.scannedCode
                    checkUser(phoneNumber, barcode)
                }
            }

        }
    }

    private fun checkUser(phoneNumber: String, barcode: String) {
        // The retry lambda captures both arguments, so a retry repeats the same lookup.
        postToActivity { retryCheckUser(phoneNumber, barcode) }
        Logger.log("check_user(phone)")
        viewModel.checkBarcode(phoneNumber, barcode)
            .observe(viewLifecycleOwner) { response ->
                handleCheckUserResult(
                    barcode, phoneNumber, response
                )
            }
    }

    private fun retryCheckUser(phoneNumber: String, barcode: String) {
        checkUser(phoneNumber, barcode)
    }

    private fun handleCheckUserResult(
        barcode: String,
        phoneNumber: String,
        response: Resource<*>
    ) {
        when (response.status) {
            Status.VALIDATION_ERROR -> {
                response.messageRes!!.showToast(requireActivity())
            }

            Status.LOADING -> showProgressBar()
            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("\u010dvor 3")
                // SUCCESS with null data or an empty array is treated as no user found; data of
                // any other type throws ClassCastException at the cast.
                if ((response.data != null) && (response.data as Array<*>).isNotEmpty()) {
                    Logger.log("korisnik pronadjen, registruj ga")
                    // Only the first match is used. With two users returned, index 0 is registered
                    // and the second is ignored.
                    val user = (response.data as Array<User>)[0]
                    val userCode = user.id.toString()
                    // Copies the profile of the user that was found but uses the lookup's barcode
                    // and phoneNumber arguments, and the found id as a string, as the first
                    // argument. Throws if placeId is null.
                    val newUser = User(
                        userCode,
                        user.name,
                        user.surname,
                        user.email,
                        user.birthday,
                        user.gender,
                        barcode,
                        user.placeId!!,
                        user.address,
                        phoneNumber,
                        user.receive_email,
                        user.receive_sms,
                        user.mobile_notifications,
                    )
                    val activity = this.activity as RegistrationSliderActivity
                    activity.user = newUser
                    // Setting the flag means that a later code check on this activity goes
                    // straight to registerUser.
                    activity.setHasUserId(true)
                    registerAppUser()
                } else {
                    Logger.log("korisnik nije pronadjen, postavi mu random pitanja")
                    val activity = this.activity as RegistrationSliderActivity
                    // Sets the flag to false explicitly, so a later code check repeats the barcode
                    // lookup.
                    activity.setHasUserId(false)
                    val message = getString(R.string.random_questions_title)
                    val details = getString(R.string.random_questions_body)
                    // Only the dialog's resources are passed here; what its two buttons do is
                    // handled outside this method.
                    this.showDialogWithActions(
                        R.drawable.bubble,
                        message,
                        details,
                        R.string.fill_for_me,
                        R.string.cancel
                    )
                }
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ButtonFormBinding.bind(view)
        // Validation errors from the view model are shown on the input field as string resource
        // ids.
        viewModel.validationError.observe(viewLifecycleOwner, this::showCodeError)
        requireBinding.buttonSubmit.setOnClickListener(this::onConfirmClick)
        requireBinding.fieldInput.setOnDoneAction(this::performDoneClick)
        // Started on every view creation, so the SMS listener follows the view lifecycle, not the
        // fragment's.
        startSmsRetriever()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding first makes the guard in onSmsRetrieverStarted skip registration
        // for a destroyed view.
        binding = null
        // unregisterReceiver throws if the receiver was never registered, for example when the
        // retriever failed or had not yet succeeded, so the exception is caught and only logged.
        try {
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Logger.log("ne radi")
        }
    }


}
