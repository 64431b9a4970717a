/*
 * Second page of the lost-card slider: binds the form, observes validation errors, and sends the
 * code to the view model on a submit tap or the keyboard's done action. It also starts the SMS
 * Retriever, and once that succeeds it registers a receiver on the activity that fills the field
 * and verifies at once. verifyCode observes the view model's result and asks the
 * RegistrationSliderActivity host to advance on success. onDestroyView clears the binding and
 * unregisters the receiver, so neither outlives the view.
 */
package app.registration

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
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity

/**
 * Lost-card flow, second page: checks the SMS code sent to the card holder's phone (typed, or
 * filled in by the SMS Retriever) and moves on to the matching questions.
 */
class LostCardFragment : BaseFragment(R.layout.button_form) {

    /**
     * Set in onViewCreated and cleared in onDestroyView; every !! use assumes the view still
     * exists.
     */
    private var binding: ButtonFormBinding? = null
    private val viewModel: AccountViewModel by viewModels()
    /**
     * One receiver per fragment instance, registered on the activity and removed in onDestroyView.
     */
    private val smsReceiver = SmsReceiver()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ButtonFormBinding.bind(view)
        // The !! requires each posted validation error to be non-null.
        viewModel.validationError.observe(viewLifecycleOwner) { binding!!.fieldInput.setError(it!!) }
        binding!!.buttonSubmit.setOnClickListener { verifyCode() }
        // The done action goes through performClick, so it takes the same path as tapping submit.
        binding!!.fieldInput.setOnDoneAction { binding!!.buttonSubmit.performClick() }

        // Starting the retriever is asynchronous; the binding check skips registration if the view
        // was destroyed before it succeeded.
        SmsRetriever.getClient(requireActivity()).startSmsRetriever()
            .addOnSuccessListener { if (binding != null) registerSmsReceiver() }
            .addOnFailureListener { Logger.log("Doslo je do greske kod startovanja SMSRetrievera ") }
    }

    private fun registerSmsReceiver() {
        smsReceiver.setListener(object : SmsReceiver.SmsCodeListener {
            override fun onCodeReceived(code: String) {
                // Filling the field before verifyCode makes the received code the one that is
                // sent, with no tap needed.
                binding!!.fieldInput.typedText = code
                verifyCode()
            }

            override fun onFailure() {
                Logger.log("-------failed to register smsBroadcastReceiver")
            }
        })
        // SEND_PERMISSION lets only senders holding that permission deliver to the receiver, and
        // the export flag lets a broadcast from another app reach it.
        requireActivity().registerReceiver(
            smsReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED
        )
    }

    private fun verifyCode() {
        // A retry repeats the check with the code then in the field.
        postToActivity { verifyCode() }
        Logger.log("check_code")
        // The host must be a RegistrationSliderActivity; its scannedCode goes along with the typed
        // code.
        val activity = activity as RegistrationSliderActivity
        // Each call observes a fresh LiveData, tied to the view lifecycle so observation stops
        // with the view.
        viewModel.verifyCode(binding!!.fieldInput.typedText, activity.scannedCode).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.VALIDATION_ERROR -> it.messageRes!!.showToast(requireActivity())
                Status.LOADING -> showProgressBar()
                Status.ERROR -> errorHandler.showErrorMessage(it.message!!)
                Status.SUCCESS -> {
                    // The progress bar shown on LOADING is hidden before the slide advances.
                    showProgressBar(false)
                    Logger.log("kod potvrdjen")
                    activity.advanceSlide()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // unregisterReceiver throws if the receiver was never registered, as when the retriever
        // failed or the view was destroyed first, so the exception is caught and only logged.
        try {
            requireActivity().unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            Logger.log("ne radi")
        }
    }
}
