/*
 * Turns the shared contact form into a password screen by hiding the name field and setting up the
 * message field for masked input with a visibility toggle. On submit, the typed password and the
 * host activity's user id go to AccountViewModel.setPassword. The LiveData it returns drives the
 * screen: LOADING shows progress, SUCCESS logs analytics and advances the host slider, and error
 * states go to the base error handler or a toast. Validation errors from the view model are
 * observed separately. The binding exists only between onViewCreated and onDestroyView.
 */
package app.registration2

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import app.account2.AccountViewModel
import app.core.AnalyticsTracker
import app.core.Logger
import app.core2.BaseFragment
import app.ui.binding.ContactFormBinding
import app.ui.util.showToast
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity

class SetPasswordFragment : BaseFragment(R.layout.contact_form) {

    private var _binding: ContactFormBinding? = null
    /**
     * Throws if read outside that window, when _binding is null.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<AccountViewModel>()


    private var loading: Boolean = false

    private fun initViews() {
        binding.subtitleText.setText(R.string.register_password_intro_01)
        binding.titleText.setText(R.string.register_password_intro_02)

        binding.titleText.visibility = View.VISIBLE
        binding.nameLayout.visibility = View.INVISIBLE
        binding.messageLayout.visibility = View.VISIBLE
        binding.messageLayout.setToggleVisible(true)
        binding.messageLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.messageLayout.setLabel(R.string.hint_password)
        binding.messageLayout.setHint(R.string.password_hint)
    }

    private fun setupListeners() {
        binding.messageLayout.typedText = ""

        initViews()
        binding.submitButton.setOnClickListener { onSubmitClicked(it) }
        // The keyboard's done action calls performClick, so it reaches submitPassword through the
        // same click listener as the button.
        binding.messageLayout.setOnDoneAction { onDoneClicked() }
    }

    private fun onSubmitClicked(view: View) {
        submitPassword()
    }

    private fun onDoneClicked() {
        binding.submitButton.performClick()
    }


    private fun showErrors(messageRes: Int) {
        binding.nameLayout.setError(messageRes)
        binding.messageLayout.setError(messageRes)
    }

    private fun submitPassword() {
        // Hands the base fragment an action that repeats this submission
        postToActivity { onRetry() }
        Logger.log("set_pass")
        // The host must be RegistrationSliderActivity; any other activity makes this cast throw.
        val userId = (activity as RegistrationSliderActivity).userId
        val password = binding.messageLayout.typedText
        viewModel.setPassword(userId, password)
            .observe(viewLifecycleOwner) { r -> handleResponse(r) }
    }

    private fun onRetry() = submitPassword()

    private fun handleResponse(response: Resource<*>) {
        when (response.status) {
            Status.SUCCESS -> {
                showProgressBar(false)
                AnalyticsTracker.logApiRegisterSuccess()
                (activity as RegistrationSliderActivity).advanceSlide()
            }
            Status.LOADING -> showProgressBar()
            // Assumes ERROR responses carry a message; a null message throws here.
            Status.ERROR -> errorHandler.showErrorMessage(response.message!!)
            // VALIDATION_ERROR responses must carry a string resource id, which is shown as a
            // toast.
            Status.VALIDATION_ERROR -> response.messageRes!!.showToast(requireActivity())
        }
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        _binding = ContactFormBinding.bind(view)
        // Field errors arrive here independently of any setPassword response, and showErrors puts
        // the same resource on both layouts.
        viewModel.validationError
            .observe(viewLifecycleOwner) { r -> showErrors(r) }
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the destroyed view; any later access through binding
        // throws.
        _binding = null
    }
}
