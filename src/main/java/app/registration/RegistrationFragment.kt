/*
 * Drives a registration screen that tries to match an existing account in up to three attempts:
 * first by birthday, then by an email typed into the mobile field, then by first and last name. It
 * registers the first match and then asks for a password. Every submit goes through the shared
 * AccountViewModel, whose LiveData emits Resource objects, and their status decides the next UI
 * change in the handle…Response methods. The mutable fields step and registrationSucceeded decide
 * which form setupForm builds and what submit does, so setupForm runs after either changes. The
 * host is cast to RegistrationSliderActivity for scannedCode, barcode, userId and advanceSlide.
 */
package app.registration

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.account2.AccountViewModel
import app.core.AnalyticsTracker
import app.core.Logger
import app.core2.BaseFragment
import app.ui.binding.ContactFormBinding
import app.ui.util.isValidEmail
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity
import java.util.Calendar
import java.util.Locale

class RegistrationFragment : BaseFragment(R.layout.contact_form), DatePickerDialog.OnDateSetListener {

    /**
     * Non-null view of _binding, valid only between onViewCreated and onDestroyView; reading it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    private var _binding: ContactFormBinding? = null
    /**
     * Current matching attempt, 1 to 3; advanceStep pushes it past 3 when every attempt fails, and
     * nothing here resets it.
     */
    private var step = 1
    /**
     * Becomes true only after a successful registration and then switches both the form layout and
     * the submit action to the password stage.
     */
    private var registrationSucceeded = false
    /**
     * Birthday as yyyy-MM-dd, written by onDateSet; it stays empty until a valid date is picked,
     * and step 1 sends whatever it holds.
     */
    private var isoBirthday = ""
    /**
     * Set each time the picker opens, before onDateSet can run, which compares the chosen date
     * against it.
     */
    private lateinit var calendarMax: Calendar

    private val viewModel: AccountViewModel by viewModels()

    private fun onDatePickerClick(view: View?) {
        showDatePicker()
    }

    private fun showDatePicker() {
        calendarMax = Calendar.getInstance()
        calendarMax.time = Calendar.getInstance().time

        // The dialog opens on today's date and reports the choice back through onDateSet on this
        // fragment.
        val dpd = DatePickerDialog.newInstance(
            this,
            calendarMax[Calendar.YEAR],
            calendarMax[Calendar.MONTH],
            calendarMax[Calendar.DAY_OF_MONTH]
        )
        dpd.setAccentColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
        dpd.setOkText(getString(R.string.date_picker_ok))
        dpd.setCancelText(getString(R.string.app_cancel))
        dpd.setTitle(getString(R.string.reset_date))
        // Calendar.MONDAY equals 2, so weeks start on Monday.
        dpd.setFirstDayOfWeek(2)
        dpd.showYearPickerFirst(true)
        dpd.setLocale(Locale("sh"))
        dpd.show(requireActivity().supportFragmentManager, "DatePickerDialog")
    }

    private fun registerUser(user: User) {
        // Hands postToActivity a lambda that calls registerUser again with the same user, before
        // the request itself is made.
        postToActivity { postRegisterUser(user) }
        Logger.log("register_app_user")
        // Each call starts a new observation tied to the view lifecycle; its LOADING, ERROR and
        // SUCCESS emissions all go to handleRegisterResponse.
        viewModel.addExistingUser(user).observe(viewLifecycleOwner) { response ->
            handleRegisterResponse(response)
        }
    }

    private fun handleRegisterResponse(response: Resource<User>) {
        when (response.status) {
            Status.LOADING -> {
                showProgressBar()
            }

            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                Logger.log("korisnik registrovan, sacuvaj ID, idi na unos šifre")
                R.string.registration_success.showToast(requireActivity())
                AnalyticsTracker.logApiRegisterSuccess()
                // The flag must be set before setupForm below, so that it builds the password form
                // and submit is rewired to setPassword.
                registrationSucceeded = true
                val slider = activity as RegistrationSliderActivity
                val user = response.data!!
                // setPassword later reads this id from the activity; a match without an id makes
                // the !! throw.
                slider.userId = user.id!!
                setupForm()
            }

            else -> {}
        }
    }

    private fun postRegisterUser(user: User) {
        registerUser(user)
    }


    private fun showPasswordForm() {
        binding.titleText.setText(R.string.register_final)
        binding.subtitleText.setText(R.string.register_final_instructions)
        binding.subtitleText.visibility = View.VISIBLE
        binding.nameLayout.visibility = View.INVISIBLE
        binding.messageLayout.visibility = View.VISIBLE
        binding.messageLayout.setToggleVisible(true)
        binding.messageLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        binding.messageLayout.setLabel(R.string.label_password)
        binding.messageLayout.setHint(R.string.hint_password)
    }

    private fun searchExistingUser() {
        val slider = activity as RegistrationSliderActivity
        val code = slider.scannedCode
        var name = ""
        var surname = ""
        var birthday = ""
        var mobile = ""

        // Only the current step's field is filled and the rest stay empty strings, so each attempt
        // sends one criterion alongside the barcode and scanned code.
        if (step == 1) {
            birthday = isoBirthday
        } else if (step == 2) {
            // The text goes into the mobile parameter only when it passes isValidEmail; otherwise
            // an empty string is sent.
            mobile = if (binding.messageLayout.typedText.isValidEmail()) binding.messageLayout.typedText else ""
        } else if (step == 3) {
            if (binding.messageLayout.typedText.isNotEmpty()) {
                // The text is split on each single space and only the first two parts are used:
                // "Ana Marić" gives name "ana" and surname "marić" after lowercasing, while text
                // without a space leaves both empty.
                if (binding.messageLayout.typedText.contains(" ")) {
                    name = binding.messageLayout.typedText.split(" ".toRegex()).toTypedArray()[0]
                    surname = binding.messageLayout.typedText.split(" ".toRegex()).toTypedArray()[1]
                }
            }
        }
        // Same pattern as in registerUser: the activity receives a lambda that repeats this
        // search.
        postToActivity { postSearchExistingUser() }
        Logger.log("get_user - find match")
        viewModel.findMatch(
            name.lowercase(),
            surname.lowercase(),
            (activity as RegistrationSliderActivity).barcode,
            mobile.lowercase(),
            code,
            birthday
        ).observe(viewLifecycleOwner) { response ->
            handleSearchResponse(response)
        }
    }

    private fun postSearchExistingUser() {
        searchExistingUser()
    }

    private fun handleSearchResponse(response: Resource<Array<User>>) {
        when (response.status) {
            Status.VALIDATION_ERROR -> {
                response.messageRes!!.showToast(requireActivity())
            }
            Status.LOADING -> {
                showProgressBar()
            }

            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                // A non-empty array counts as a match and only its first element is used; a null
                // or empty result moves to the next step.
                if (response.data != null && response.data.isNotEmpty()) {
                    Logger.log("pronadjeno poklapanje, registruj korisnika")
                    val slider = activity as RegistrationSliderActivity
                    val code = slider.scannedCode
                    val user = response.data[0]
                    // The user is rebuilt from the match with its id turned into a string and the
                    // activity's scannedCode in the code slot; a null placeId makes the !! throw.
                    registerUser(
                        User(
                            user.id.toString(),
                            user.name,
                            user.surname,
                            user.email,
                            user.birthday,
                            user.gender,
                            code,
                            user.placeId!!,
                            user.address,
                            user.barcode,
                            user.receive_email,
                            user.receive_sms,
                            user.mobile_notifications
                        )
                    )
                } else {
                    // The match here means no match was found for this step's data.
                    advanceStep()
                }
            }
        }
    }

    private fun advanceStep() {
        hideProgressBar()
        // After a failed step 3 search, step becomes 4, so the failure dialog is shown and
        // setupForm is not called, leaving the step 3 controls on screen.
        step++
        if (step > 3) {
            val title = getString(R.string.register_failed)
            val message = getString(R.string.register_failed_message)
            showMessageDialog(R.drawable.hand_drawn_smiling_sad_square_face_emoticon, title, message, R.string.app_ok)
        } else {
            R.string.retry_with_different.showToast(requireActivity())
            setupForm()
        }
    }

    /**
     * Runs at start, after each failed step and after registration. It clears the typed text,
     * builds the password form or the step form, then reattaches both submit listeners.
     */
    private fun setupForm() {
        binding.messageLayout.setTypedText("")
        if (registrationSucceeded) {
            showPasswordForm()
        } else {
            configureStepForm()
        }
        binding.submitButton.setOnClickListener { v -> onSubmitClick(v) }
        // The keyboard's done action goes through performClick, so it takes the same path as
        // tapping the button.
        binding.messageLayout.setOnDoneAction({ performSubmit() })
    }

    /**
     * The flag picks the stage: before registration a submit searches for a match, and after it a
     * submit sends the password.
     */
    private fun onSubmitClick(view: View) {
        if (registrationSucceeded) {
            setPassword()
        } else {
            searchExistingUser()
        }
    }

    private fun performSubmit() {
        binding.submitButton.performClick()
    }

    // Show input validation errors
    private fun showFieldError(messageRes: Int) {
        // Both layouts get the same message, whichever is visible; the ids come from
        // viewModel.validationError, observed in onViewCreated.
        binding.nameLayout.setError(messageRes)
        binding.messageLayout.setError(messageRes)
    }

    private fun setPassword() {
        postToActivity { postSetPassword() }
        Logger.log("set_pass")
        val slider = activity as RegistrationSliderActivity
        // The password is the text typed into messageLayout, paired with the userId stored on the
        // activity when registration succeeded.
        viewModel.setPassword(
            slider.userId,
            binding.messageLayout.typedText
        ).observe(viewLifecycleOwner) { response ->
            handleSetPasswordResponse(response)
        }
    }

    private fun postSetPassword() {
        setPassword()
    }

    private fun handleSetPasswordResponse(response: Resource<Boolean>) {
        when (response.status) {
            Status.VALIDATION_ERROR -> {
                response.messageRes!!.showToast(requireActivity())
            }
            Status.LOADING -> {
                showProgressBar()
            }

            Status.ERROR -> {
                errorHandler.showErrorMessage(response.message!!)
            }

            Status.SUCCESS -> {
                showProgressBar(false)
                val slider = activity as RegistrationSliderActivity
                // After the password is accepted, the host slider moves to its next page.
                slider.advanceSlide()
            }
        }
    }

    /**
     * Shared parts are reset first with setError(0), the same call onDateSet makes after a valid
     * date, and then the step chooses the visible layout. A step outside 1 to 3 matches no branch
     * and leaves the layouts as they were.
     */
    private fun configureStepForm() {
        binding.titleText.setText(R.string.register_steps_instructions)
        binding.subtitleText.visibility = View.INVISIBLE
        binding.messageLayout.setToggleVisible(false)
        binding.messageLayout.setError(0)
        binding.nameLayout.setError(0)
        when (step) {
            1 -> {
                binding.nameLayout.visibility = View.VISIBLE
                binding.messageLayout.visibility = View.INVISIBLE
                // In step 1, nameLayout acts as a tap target that opens the date picker instead of
                // taking typed input.
                binding.nameLayout.setOnClickListener { v: View? -> onDatePickerClick(v) }
                binding.nameLayout.setLabel(R.string.registration_birthday)
                binding.nameLayout.setHint(R.string.hint_birthday)
            }
            2 -> {
                binding.nameLayout.visibility = View.INVISIBLE
                binding.messageLayout.visibility = View.VISIBLE
                binding.messageLayout.setLabel(R.string.registration_mobile)
                binding.messageLayout.setHint(R.string.hint_mobile)
                binding.messageLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            }
            3 -> {
                binding.nameLayout.visibility = View.INVISIBLE
                binding.messageLayout.visibility = View.VISIBLE
                binding.messageLayout.setLabel(R.string.registration_name)
                binding.messageLayout.setHint(R.string.hint_name)
                binding.messageLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding must exist before the observer and setupForm below touch any views.
        _binding = ContactFormBinding.bind(view)

        // Observe validation errors and display them
        viewModel.validationError.observe(viewLifecycleOwner) { resId -> showFieldError(resId!!) }

        // Initialize
        setupForm()
    }

    override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        // Sets year, zero-based month and day but keeps the current time of day from getInstance.
        calendar[year, month] = day
        // This calendar is created after calendarMax and carries a later time of day, so picking
        // today gives a later instant and is rejected; only earlier dates pass.
        if (calendar < calendarMax) {
            binding.nameLayout.setError(0)
            // The shown form is dd.MM.yyyy. with a trailing dot. For 5 March 1990 the month
            // arrives as 2, so the field shows "05.03.1990." and isoBirthday becomes "1990-03-05".
            binding.nameLayout.setTypedText(
                String.format(Locale.ENGLISH, "%02d", day) + "." + String.format(
                    Locale.ENGLISH,
                    "%02d",
                    month + 1
                ) + "." + year + "."
            )
            isoBirthday = year.toString() + "-" + String.format(
                Locale.ENGLISH,
                "%02d",
                month + 1
            ) + "-" + String.format(Locale.ENGLISH, "%02d", day)
        } else {
            // A rejected date leaves isoBirthday and the shown text as they were.
            val message = getString(R.string.app_error_date)
            message.showSnackbarAction(requireActivity())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view is not held; any later use of binding throws.
        _binding = null
    }
}
