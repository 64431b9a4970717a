package login

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.core2.BaseActivity
import app.core2.BaseFragment
import app.ui.binding.PhoneFormBinding2
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.ui.user.forgotPassword.ForgotPasswordActivity

/**
 * The main screen's last tab while nobody is logged in: phone and password, the "problems with
 * registering" help from the config, and the links to registration and to forgot password.
 * phoneField is the phone, emailField the password, saveButton logs in, nextButton registers,
 * subtitleText opens forgot password and noteText shows the help.
 */
class LoginFragment : BaseFragment(R.layout.login_form) {

    private val viewModel: LoginViewModel by viewModels()
    private lateinit var binding: PhoneFormBinding2
    private val screen get() = requireActivity() as BaseActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PhoneFormBinding2.bind(view)
        binding.emailField.setToggleVisible(true)
        binding.emailField.setOnDoneAction { binding.saveButton.performClick() }
        binding.saveButton.setOnClickListener { login() }
        binding.nextButton.setOnClickListener { screen.goTo.showRegister() }
        binding.subtitleText.setOnClickListener {
            startActivity(Intent(requireContext(), ForgotPasswordActivity::class.java))
        }
        viewModel.phoneError.observe(viewLifecycleOwner) { binding.phoneField.setError(it) }
        viewModel.passwordError.observe(viewLifecycleOwner) { binding.emailField.setError(it) }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.collect { onEvent(it) }
        }
        viewModel.fetchConfig()
    }

    private fun login() {
        screen.hideKeyboard()
        viewModel.login(binding.phoneField.typedPhoneNumber, binding.phoneField.phoneNumber, binding.emailField.typedText)
    }

    private fun onEvent(event: LoginViewModel.LoginEvent) {
        showBaseProgressBar(event is LoginViewModel.LoginEvent.Loading)
        when (event) {
            // Logged in: the main screen is built again, now for the user
            is LoginViewModel.LoginEvent.Idle -> screen.goTo.showMainTab(0)
            is LoginViewModel.LoginEvent.ConfigLoaded -> event.data.problemWithRegistering.firstOrNull()?.let { help ->
                binding.noteText.text = help.getTxt(requireContext())
                binding.noteText.setOnClickListener { help.makeAction(requireActivity()) }
            }
            is LoginViewModel.LoginEvent.ErrorMessage -> screen.errorHandler.showErrorMessage(event.message ?: "Server error")
            is LoginViewModel.LoginEvent.LoginFailed -> screen.errorHandler.showErrorMessage(event.message ?: "Server error")
            is LoginViewModel.LoginEvent.ErrorResource -> screen.errorHandler.showErrorMessage(getString(event.code))
            is LoginViewModel.LoginEvent.Loading -> Unit
        }
    }
}
