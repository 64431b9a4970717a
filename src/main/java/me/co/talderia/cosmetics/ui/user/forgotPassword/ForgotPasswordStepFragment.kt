/*
 * Runs one page of a three-step password reset: page 0 sends a code to a phone number, page 1
 * checks the code and page 2 sets the new password. newInstance stores the page index, and
 * onViewCreated reads it back, lays out the shared form through setStep and sends the submit
 * button to the matching request. Each request returns an observed Resource stream whose status
 * goes to a handler that shows loading, a toast or an error. On success the handler moves the host
 * ForgotPasswordActivity to its next page or closes it. The phone value from page 0 reaches later
 * pages only through that activity's subtitle, so the pages must run in order inside it.
 */
package me.co.talderia.cosmetics.ui.user.forgotPassword

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import app.core.Logger
import app.core2.BaseFragment
import app.passwordreset.PasswordResetViewModel
import app.ui.binding.FormScrollBinding
import app.ui.util.showToast
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status

class ForgotPasswordStepFragment : BaseFragment(R.layout.form_scroll) {

    companion object {
        /**
         * The index is kept under the "position" argument key, which onViewCreated reads back; the
         * code handles the values 0, 1 and 2.
         */
        fun newInstance(pageNumber: Int): ForgotPasswordStepFragment {
            val f = ForgotPasswordStepFragment()
            f.arguments = Bundle().apply {
                putInt("position", pageNumber)
            }
            return f
        }
    }

    /**
     * viewModels() scopes this to the fragment, so each page holds its own PasswordResetViewModel,
     * and values shared across pages go through the activity instead.
     */
    private val viewModel: PasswordResetViewModel by viewModels()
    private lateinit var binding : FormScrollBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FormScrollBinding.bind(view)
        val position = requireArguments().getInt("position")

        setStep(position)

        binding.submitButton.setOnClickListener {
            // Any position other than 0, 1 or 2 leaves the button doing nothing.
            when (position){
                0 -> sendCode()
                1 -> verifyCode()
                2 -> resetPassword()
            }
        }
    }

    fun setTitleText(text: String?){
        binding.titleView.text = text
    }

    private fun sendCode() {
        postToActivity { sendCode() }

        // This holds phoneField.phoneNumber, which goes to requestCode after the typed number and,
        // on success, becomes the activity subtitle.
        val countryCode = binding.phoneField.phoneNumber
        viewModel.requestCode(binding.phoneField.typedPhoneNumber, countryCode).observe(
            viewLifecycleOwner
        ) { response ->
            handleSendCodeResponse(countryCode, response)
        }
    }

    /**
     * Each branch needs its response field: VALIDATION_ERROR needs messageRes and ERROR needs
     * message to be non-null, or the !! throws; the other two handlers follow the same pattern.
     */
    private fun handleSendCodeResponse(countryCode: String, response: Resource<*>) {
        when(response.status){
            Status.VALIDATION_ERROR -> {
                response.messageRes!!.showToast(requireActivity())
            }
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }
            // The subtitle is stored before paging forward so that verifyCode and resetPassword on
            // later pages read the same value.
            Status.SUCCESS -> {
                Logger.log("send_code")
                Logger.log("kod poslat, prebaci na stranicu za unos koda")
                showProgressBar(false)

                (activity as ForgotPasswordActivity?)!!.subtitle = countryCode

                (activity as ForgotPasswordActivity?)!!.goToNextPage()
            }
        }
    }

    private fun resetPassword() {
        postToActivity { resetPassword() }
        // This reads the value that page 0 stored, and the cast throws if the host is not
        // ForgotPasswordActivity.
        val countryCode = (activity as ForgotPasswordActivity).subtitle
        // On page 2, setStep labels nameField as the password and also shows emailField; their
        // texts become the second and third arguments of resetPassword.
        val code = binding.nameField.typedText
        val newPassword = binding.emailField.typedText
        // The activity is the lifecycle owner here, so the observer stays registered past this
        // view until the activity is destroyed, for example by the finish() on success.
        viewModel.resetPassword(countryCode, code, newPassword).observe(
            requireActivity()
        ) { response ->
            handleResetResponse(response)
        }
    }

    private fun handleResetResponse(response: Resource<*>) {
        when(response.status){
            Status.VALIDATION_ERROR -> {
                response.messageRes!!.showToast(requireActivity())
            }
            Status.LOADING -> {
                showLoading()
            }
            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }
            // Success ends the whole flow by closing the activity instead of paging forward.
            Status.SUCCESS -> {
                showProgressBar(false)

                R.string.success_password_reset.showToast(requireActivity())

                requireActivity().finish()
            }
        }
    }

    private fun verifyCode() {
        postToActivity { verifyCode() }
        Logger.log("check_code")

        // On page 1, setStep sets nameField up as the numeric code input.
        val code = binding.nameField.typedText
        val countryCode = (activity as ForgotPasswordActivity?)!!.subtitle
        viewModel.verifyCode(code, countryCode).observe(
            viewLifecycleOwner
        ) { response ->
            handleVerifyResponse(response)
        }
    }

    private fun handleVerifyResponse(response: Resource<*>) {
        when(response.status){

            Status.VALIDATION_ERROR -> {
                response.messageRes!!.showToast(requireActivity())
            }

            Status.LOADING -> {
                showLoading()
            }

            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("kod potvrdjen")

                (activity as ForgotPasswordActivity?)!!.goToNextPage()
            }
        }
    }

    /**
     * Fits the single shared layout to each page by showing, hiding and relabelling phoneField,
     * nameField and emailField, and it wires the view model's error streams to the visible fields;
     * an unknown step leaves the layout as inflated.
     */
    private fun setStep(step: Int){
        when (step) {
            0 -> {
                binding.footerView.setText(R.string.enter_phone_footer)
                binding.hintView.setText(R.string.enter_phone_hint)

                binding.titleView.visibility = View.INVISIBLE

                binding.phoneField.visibility = View.VISIBLE
                binding.nameField.visibility = View.GONE
                binding.emailField.visibility = View.GONE

                // View model errors go to the field shown on this page, and the observer stops
                // with the view lifecycle.
                viewModel.primaryError.observe(viewLifecycleOwner) { res ->
                    binding.phoneField.setError(res)
                }

                binding.submitButton.setText(R.string.send_code)

                // The keyboard's done action submits the form the same way a tap on the button
                // does.
                binding.phoneField.setOnDoneAction { binding.submitButton.performClick() }
            }

            1 -> {
                binding.footerView.setText(R.string.enter_password_2)
                binding.hintView.setText(R.string.enter_password_2_hint)

                binding.titleView.visibility = View.VISIBLE

                binding.phoneField.visibility = View.GONE

                binding.nameField.visibility = View.VISIBLE
                binding.nameField.setLabel(R.string.enter_password_2)
                binding.nameField.setHint(R.string.enter_code)
                binding.nameField.setToggleVisible(false)

                // The number class with the signed flag lets the keyboard offer digits and a minus
                // sign.
                val inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
                binding.nameField.setInputType(inputType)

                viewModel.primaryError.observe(viewLifecycleOwner) { res ->
                    binding.nameField.setError(res)
                }

                // INVISIBLE, unlike GONE, hides emailField but keeps its space in the layout.
                binding.emailField.visibility = View.INVISIBLE

                binding.submitButton.setText(R.string.submit)

                binding.nameField.setOnDoneAction { binding.submitButton.performClick() }
            }

            2 -> {
                binding.footerView.setText(R.string.password_input_footer)
                binding.hintView.setText(R.string.enter_password_hint)

                binding.titleView.visibility = View.INVISIBLE

                binding.phoneField.visibility = View.GONE
                binding.nameField.visibility = View.VISIBLE

                // Both fields on page 2 show the toggle, while the code field on page 1 hides it.
                binding.nameField.setToggleVisible(true)
                binding.nameField.setLabel(R.string.password)
                binding.nameField.setHint(R.string.password_hint)

                viewModel.primaryError.observe(viewLifecycleOwner) { res ->
                    binding.nameField.setError(res)
                }

                binding.emailField.visibility = View.VISIBLE
                binding.emailField.setToggleVisible(true)

                // Only page 2 also routes secondaryError, and it sends it to the second field.
                viewModel.secondaryError.observe(viewLifecycleOwner) { res ->
                    binding.emailField.setError(res)
                }

                binding.submitButton.setText(R.string.submit)

                binding.emailField.setOnDoneAction { binding.submitButton.performClick() }
            }

        }
    }
}
