/*
 * Verifies an SMS code that the user types or that arrives automatically, then runs a chain of
 * backend calls that ends in one of three registration paths. Tapping submit or the keyboard done
 * action runs verifyPhoneNumber. Once the SMS Retriever client starts, a broadcast receiver fills
 * the field and submits on its own. After a verified code, checkKeychainUser looks up existing
 * records for the activity's scanned code and picks registerKeychainUser, registerAppUser or
 * registerUser. Each successful registration stores the returned id on the host
 * RegistrationSliderActivity and advances its slides.
 */
package app.registration2

import app.account.AccountViewModel
import app.account.SmsReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core2.BaseFragment
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.core.Logger
import app.ui.binding.ButtonFormBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity
import app.ui.util.showToast

/**
 * Verifikacija koda.
 */
class RegistrationFragment : BaseFragment(R.layout.button_form) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var binding: ButtonFormBinding? = null

    /**
     * viewModels() scopes the view model to this fragment rather than sharing it with the
     * activity.
     */
    private val viewModel: AccountViewModel by viewModels()
    /**
     * The same receiver instance is registered in startSmsListener and unregistered in
     * onDestroyView.
     */
    private val smsReceiver = SmsReceiver()

    /**
     * Non-null accessor for binding; it throws if used while binding is null, such as after
     * onDestroyView.
     */
    private fun getBinding() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ButtonFormBinding.bind(view)

        // Each emitted value is handed to setError, which shows it on the input field.
        viewModel.validationError.observe(viewLifecycleOwner, { setError(it!!) })

        // uhvati kod ako ga sms listener uhvati u pozadini

        binding!!.buttonSubmit.setOnClickListener { onSubmitClicked() }
        // The done action reuses the submit button's click handler, so both paths end in
        // verifyPhoneNumber.
        binding!!.fieldInput.setOnDoneAction { onDoneClicked() }

        // The receiver is not registered here; that happens only after the retriever task reports
        // success.
        startSmsRetriever()
    }

    private fun setError(res: Int) {
        binding!!.fieldInput.setError(res)
    }

    private fun onSubmitClicked() {
        verifyPhoneNumber()
    }

    private fun onDoneClicked() {
        binding!!.buttonSubmit.performClick()
    }

    /**
     * The returned task decides through its listeners whether the broadcast receiver gets
     * registered at all.
     */
    private fun startSmsRetriever() {
        val client =
            SmsRetriever.getClient(
                this.requireActivity()
            )
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { onSmsRetrieverStarted(it) }
        task.addOnFailureListener { onSmsRetrieverFailed(it) }

    }

    private fun onSmsRetrieverStarted(it: Void?) {
        // The task can complete after the view is gone; the binding check then skips registration,
        // since onCodeReceived writes into the field.
        if (binding != null) startSmsListener()
    }

    private fun onSmsRetrieverFailed(it: Exception) {
        // Only logs, so the code must then be typed by hand and submitted.
        Logger.log("Doslo je do greske kod startovanja SMSRetrievera ")
    }

    private fun startSmsListener() {

        smsReceiver.setListener(object : SmsReceiver.SmsCodeListener {
            override fun onFailure() {
                Logger.log("-------failed to register smsBroadcastReceiver")
            }

            // A received code is written into the field and submitted at once, taking the same
            // path as a manual submit.
            override fun onCodeReceived(code: String) {
                getBinding().fieldInput.typedText = code
                verifyPhoneNumber()
            }
        })

        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Only senders holding SmsRetriever.SEND_PERMISSION can deliver here; RECEIVER_EXPORTED
        // lets Google Play services, a separate app, send SMS_RETRIEVED_ACTION.
        requireActivity().registerReceiver(
            smsReceiver, intentFilter,
            SmsRetriever.SEND_PERMISSION, null,
            Context.RECEIVER_EXPORTED
        )
    }

    private fun verifyPhoneNumber() {
        // pri ponovnom pokusaju se poziva ista metoda
        postToActivity { verifyPhoneNumber() }
        Logger.log("check_code")
        // The typed code is sent together with the activity's scannedCode; the cast requires the
        // host to be RegistrationSliderActivity.
        viewModel.verifyCode(
            getBinding().fieldInput.typedText,
            (activity as RegistrationSliderActivity).scannedCode
        ).observe(
            viewLifecycleOwner
        ) {
            when (it.status) {
                Status.SUCCESS -> {
                    showProgressBar(false)
                    // Što aplikacija treba raditi u ovom scenariju?
                    Logger.log("kod potvrdjen")

                    Logger.log("broj telefona verifikovan")
                    Logger.log("provjeri da li za ovaj broj postoji zahtjev za pridruzivanje")

                    // The scannedCode, not the typed code, becomes the lookup key for the next
                    // step.
                    checkKeychainUser((activity as RegistrationSliderActivity).scannedCode)
                }
                Status.ERROR -> {
                    errorHandler.showErrorMessage(it.message!!)
                }
                Status.LOADING -> {
                    showProgressBar()
                }
                // Validation failures show a toast from messageRes, not the field error used by
                // validationError.
                Status.VALIDATION_ERROR -> {
                    it.messageRes!!.showToast(requireActivity())
                }

            }
        }

    }

    private fun checkKeychainUser(user: String) {

        postToActivity { checkKeychainUser(user) }
        Logger.log("check_keychain_user")
        viewModel.loadUserByPhone(user)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        showProgressBar(false)
                        // Null data and an empty array both mean no existing record. For example,
                        // size 0 leads to the hasUserId check, and size 2 leads to
                        // registerKeychainUser.
                        if (it.data == null || (it.data as Array<*>).isEmpty()) {
                            Logger.log("novi korisnik")

                            // An id already held by the activity selects registerAppUser;
                            // otherwise registerUser creates the account.
                            if ((activity as RegistrationSliderActivity).hasUserId()) {
                                registerAppUser()
                            } else {
                                registerUser()
                            }


                        } else {
                            Logger.log("ovo je pridruzeni korisnik")
                            Logger.log("pozovi registraciju za njega")

                            registerKeychainUser()
                        }
                    }

                    Status.ERROR -> {
                        errorHandler.showErrorMessage(it.message!!)
                    }
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    else -> {}
                }
            }

    }

    private fun registerUser() {

        postToActivity { registerUser() }
        Logger.log("register")
        viewModel.registerUser((activity as RegistrationSliderActivity).user)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        showProgressBar(false)
                        // A null or empty response means success. Any other text is logged, a
                        // generic retry toast is shown, and the slide stays where it is.
                        if ((it.data!! as User).response.isNullOrEmpty()) {
                            Logger.log("korisnik registrovan, sacuvaj ID, posalji ga na dodavanje šifre")
                            (activity as RegistrationSliderActivity).userId =
                                (it.data as User).id!!

                            (activity as RegistrationSliderActivity).advanceSlide()
                        } else {
                            Logger.log("nesto ne valja " + (it.data as User).response)
                            R.string.error_try_again.showToast(requireActivity())
                        }
                    }
                    Status.ERROR -> {
                        errorHandler.showErrorMessage(it.message!!)
                    }
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    else -> {}
                }
            }

    }

    private fun registerAppUser() {

        postToActivity { registerAppUser() }
        Logger.log("register_app_user")
        viewModel.registerAppUser((activity as RegistrationSliderActivity).user)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        showProgressBar(false)
                        // Unlike registerUser, this path does not inspect the response field
                        // before storing the id and advancing.
                        Logger.log("korisnik registrovan, sacuvaj ID, posalji ga na verifikaciju")

                        (activity as RegistrationSliderActivity).userId = (it.data!! as User).id!!

                        (activity as RegistrationSliderActivity).advanceSlide()
                    }
                    Status.ERROR -> {
                        errorHandler.showErrorMessage(it.message!!)
                    }
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    else -> {}
                }
            }

    }

    private fun registerKeychainUser() {

        postToActivity { registerKeychainUser() }
        Logger.log("register_keychain_user")
        viewModel.registerKeychainUser((activity as RegistrationSliderActivity).user)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        showProgressBar(false)
                        Logger.log("registrovan novi pridruzeni korisnik")
                        (activity as RegistrationSliderActivity).userId =
                            (it.data!! as User).id!!
                        // Only this path also sets isNewUserFlow on the activity before advancing.
                        Logger.log("posalji ga na verifikaciju")
                        (activity as RegistrationSliderActivity).isNewUserFlow = true
                        (activity as RegistrationSliderActivity).advanceSlide()
                    }
                    Status.ERROR -> {
                        errorHandler.showErrorMessage(it.message!!)
                    }
                    Status.LOADING -> {
                        showProgressBar()
                    }
                    else -> {}
                }
            }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes a late onSmsRetrieverStarted skip registering the
        // receiver.
        binding = null
        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // as when the retriever failed or finished after the view was gone; the catch only logs
        // it.
        try {
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Logger.log("ne radi")
        }
    }

}
