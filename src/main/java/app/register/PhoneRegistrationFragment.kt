package app.register

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.core.ApiConfig
import app.core.CityRepository
import app.core.Logger
import app.navigation.ShopView
import app.ui.binding.AddressFormBinding
import app.ui.util.capitalizeWords
import app.ui.util.emptyIfSlash
import app.ui.util.formatIsoDate
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import app.ui.util.underlineText
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity
import me.co.talderia.cosmetics.ui.user.editProfile.EditProfileActivity
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/**
 * Hosts a registration and profile form: new users pass the terms checkbox, are created with id 0,
 * then looked up by phone; users passed in through the arguments skip the phone and terms fields
 * and have their profile updated instead.
 */
@AndroidEntryPoint
class PhoneRegistrationFragment : HiltFragment(R.layout.address_form), DatePickerDialog.OnDateSetListener {
    private val viewModel: RegisterViewModel by viewModels()
    /**
     * Held only between onViewCreated and onDestroyView; it is set to null afterwards so delayed
     * callbacks can detect a destroyed view.
     */
    private var binding: AddressFormBinding? = null
    /**
     * Non-null only when the fragment was created through newInstance; this choice switches the
     * whole form between the new-registration flow and the profile-update flow.
     */
    private var user: User? = null
    @Inject
    lateinit var goTo: ShopView
    /**
     * Holds the birthday as yyyy-MM-dd from the picker, or the user's stored birthday string; it
     * stays empty until one of those sets it, and it is sent to createUser unchanged.
     */
    private var birthDate: String = ""
    /**
     * Only "M" or "Z" ever ends up here after updateGenderTabs, because any other input is treated
     * as "Z".
     */
    private var gender = "M"
    /**
     * Initialized in showBirthdayPicker, so onDateSet relies on the picker having been opened
     * first.
     */
    private lateinit var calendarMax: Calendar

    /**
     * Throws if read while binding is null, so every use must happen while the view exists or
     * after a binding null check.
     */
    private val aBinding get() = binding!!

    /**
     * Handles the result of sendCode; on success it hands the exact number that was sent to the
     * hosting slider activity and moves to the next slide.
     */
    private fun onSendCodeResult(phoneNumber: String, resource: Resource<*>) {
        when (resource.status) {


            Status.SUCCESS -> {
                Logger.d("kod poslat, prebaci na stranicu za unos koda")
                showProgressBar(false)
                (this.activity as RegistrationSliderActivity).scannedCode = phoneNumber
                (this.activity as RegistrationSliderActivity).advanceSlide()


            }

            Status.ERROR -> {
                // ERROR resources must carry a message here, because the !! throws otherwise.
                errorHandler.showErrorMessage(resource.message!!)
            }

            Status.LOADING -> showProgressBar()

            // VALIDATION_ERROR resources must carry a string resource id for the toast.
            Status.VALIDATION_ERROR -> resource.messageRes!!.showToast(requireActivity())
        }
    }

    private fun animateGenderSwitch(newGender: String, animate: Boolean = true) {
        // Posting to the container defers the work until after layout, so its width is measured
        // and not zero when the slide target is computed.
        aBinding.container.post { runGenderSlideAnimation(newGender, animate) }
    }

    private fun runGenderSlideAnimation(newGender: String, animate: Boolean) {
        if (binding == null) return
        val containerWidth = aBinding.container.width.toFloat()
        // The divider covers half the container, for example with a width of 400 the "Z" tab puts
        // it at translationX 200 and "M" puts it back at 0.
        val targetX = if (newGender == "M") 0f else containerWidth / 2

        val slide = ObjectAnimator.ofFloat(aBinding.divider, "translationX", targetX).apply {
            // With animate false the duration is 0, so the divider jumps straight to place when
            // filling in an existing user.
            duration = if (animate) 500 else 0
            start()
        }

        // The tab colors change 300 ms into the 500 ms slide when animated, or right away when
        // not.
        Handler(Looper.getMainLooper()).postDelayed(
            { applyGenderDelayed(newGender) },
            if (animate) 300 else 0
        )
    }

    private fun applyGenderDelayed(newGender: String) {
        // The delayed callback can run after onDestroyView, when binding is already null.
        if (binding == null) return
        updateGenderTabs(newGender)
    }

    private fun checkUserByPhone() {
        postToActivity { checkUserByPhone() }
        Logger.d("check_user (phone)")

        // Asks the view model whether this phone number has an account in the app's own backend;
        // the result only picks which dialog to show.
        viewModel.checkUser(aBinding.phoneLayout.phoneNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {

                    showProgressBar(false)

                    // A non-empty list means an account exists, so the dialog offers login; an
                    // empty or null list shows the new-user dialog with a register button.
                    if (it.data != null && it.data.isNotEmpty()) {
                        Logger.d("nadjen korisnik sa brojem telefona i u nasoj bazi")
                        Logger.d("prikazi poruku i posalji ga na login")
                        val text = getString(R.string.lbl_you_already_have_an_account)
                        val text2 = getString(R.string.lbl_please_log_in)
                        showMessageDialog(R.drawable.ic_login_success, text, text2, R.string.btn_login)
                    } else {
                        Logger.d("nije nadjen korisnik sa brojem telefona u nasoj bazi")
                        Logger.d("prikazi mu poruku i nastavi verifikaciju")
                        val text = getString(R.string.lbl_new_user_registration)
                        val text2 = getString(R.string.btn_verify)
                        showMessageDialog(R.drawable.ic_new_user, text, text2, R.string.btn_register)
                    }

                }

                Status.ERROR -> {
                    errorHandler.showErrorMessage(it.message!!)
                }

                Status.LOADING -> showProgressBar()

                else -> {

                }
            }
        }


    }

    /**
     * Second step of a new registration, run after createUser succeeds: it looks the phone number
     * up in the external customer data and branches to checkUserByPhone or sendCode.
     */
    private fun fetchUserByPhone() {
        postToActivity { fetchUserByPhone() }
        Logger.d("get_user (phone)")

        viewModel.fetchUser(aBinding.phoneLayout.phoneNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {

                    showProgressBar(false)

                    if (it.data != null && it.data.isNotEmpty()) {
                        Logger.d("nasao korisnika sa brojem telefona u cosmetics bazi")
                        Logger.d("ovdje treba sacuvati response za slucaj da korisnik ne postoji kod nas u bazi")
                        Logger.d("provjeri imamo li ga u nasoj bazi (vezanoj za aplikaciju)")
                        // Only the first match is used; its barcode, id and place id are copied
                        // onto the activity's shared user so later slides can read them.
                        val user = it.data[0]
                        (this.activity as RegistrationSliderActivity).user.barcode = user.barcode
                        (this.activity as RegistrationSliderActivity).user.db_id =
                            user.id.toString()
                        (this.activity as RegistrationSliderActivity).user.city = user.placeId!!
                        (this.activity as RegistrationSliderActivity).setHasUserId(true)
                        // A matched record leads on to checking the app's own backend.
                        checkUserByPhone()
                    } else {
                        Logger.d("nema korisnika sa brojem telefona u cosmetics bazi")
                        Logger.d("posalji ga na verifikaciju")
                        (this.activity as RegistrationSliderActivity).setHasUserId(false)
                        (this.activity as RegistrationSliderActivity).user.barcode = ""
                        (this.activity as RegistrationSliderActivity).user.db_id = "0"
                        (this.activity as RegistrationSliderActivity).user.city = ""

                        // When no record is found, the shared user fields are reset to an empty
                        // barcode, db_id "0" and an empty city before sending the verification
                        // code.
                        sendCode()
                    }

                }

                Status.ERROR -> {
                    errorHandler.showErrorMessage(it.message!!)
                }

                Status.LOADING -> showProgressBar()

                else -> {

                }
            }
        }


    }

    //region Life cycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AddressFormBinding.bind(view)
        if (this.arguments != null) {
            // The argument key matches the one written by newInstance; when arguments exist the
            // user is required to be present.
            user = requireArguments().getParcelable<User>("USER_ARG")!!
        }

        // Each error LiveData is routed to one form field; the show functions use !!, so these
        // streams must not emit null.
        viewModel.nameError.observe(viewLifecycleOwner) { showNameError(it) }
        viewModel.surnameError.observe(viewLifecycleOwner) { showSurnameError(it) }
        viewModel.phoneNumberError.observe(viewLifecycleOwner) { showPhoneError(it) }
        viewModel.birthdayError.observe(viewLifecycleOwner) { showBirthdayError(it) }
        viewModel.cities.observe(viewLifecycleOwner) { showCityError(it) }

        aBinding.run {
            // For an existing user the phone field and terms controls are hidden;
            // submitRegistration then takes the phone from the user object because phoneLayout is
            // not visible.
            if (user != null) {
                titleText.setText(R.string.lbl_place)
                titleText.textSize = 30F
                phoneLayout.visibility = View.GONE // ili INVISIBLE ako želiš da zauzme prostor
                secondCheckBox.visibility = View.GONE
                secondLabel.visibility = View.GONE
                saveButton.setText(R.string.lbl_place_the_order)
            }

            secondCheckBox.setOnCheckedChangeListener { button, isChecked -> onTermsCheckChanged(button, isChecked) }

            // The label is built from three strings with only the middle one underlined; a click
            // anywhere on it opens the terms page.
            secondLabel.run {
                setOnClickListener { onTermsClicked(it) }
                text = getString(R.string.lbl_by_signing_up_you_agree_to_our)
                append(getString(R.string.lbl_terms_of_use).underlineText(requireActivity()))
                append(getString(R.string.lbl_and_you_confirm_that_you_have_read_our_privacy_policy))
            }

            // errorText acts as the "M" tab and defaultLabel as the "Z" tab, as updateGenderTabs
            // colors them.
            errorText.setOnClickListener { onMaleSelected(it) }
            defaultLabel.setOnClickListener { onFemaleSelected(it) }
            firstNameLayout.setOnClickListener { onBirthdayClicked(it) }
            // firstNameLayout holds the birthday; typing is disabled so its text only comes from
            // the date picker or fillFormFromUser.
            firstNameLayout.setTypingDisabled(true)

            saveButton.setOnClickListener { onSubmitClicked(this, it) }

            // Populate cities
            citySpinner.setCities(CityRepository.instance.getCities())
            // The city list is set before filling, so selectCityById can find the user's city.
            if (user != null) fillFormFromUser()
        }

    }

    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance().apply {
            set(year, monthOfYear, dayOfMonth)
        }

        // Only dates strictly before the moment the picker opened are accepted; other dates show a
        // snackbar and leave the field and birthDate unchanged.
        if (selectedDate < calendarMax) {
            aBinding.firstNameLayout.setError(0)

            // The display uses dd.MM.yyyy. with a trailing dot, for example year 1990, monthOfYear
            // 0, day 5 shows "05.01.1990." and stores birthDate "1990-01-05"; the month is
            // zero-based, which is why 1 is added.
            aBinding.firstNameLayout.setTypedText(
                "${String.format(Locale.ENGLISH, "%02d", dayOfMonth)}.${
                    String.format(
                        Locale.ENGLISH,
                        "%02d",
                        monthOfYear + 1
                    )
                }.${year}."
            )

            // format yyyy-MM-dd
            this.birthDate = "$year-${
                String.format(
                    Locale.ENGLISH,
                    "%02d",
                    monthOfYear + 1
                )
            }-${String.format(Locale.ENGLISH, "%02d", dayOfMonth)}"
        } else {
            getString(R.string.lbl_minimum_age_for_receiving_a_loyalty_card_is_15_years).showSnackbarAction(
                requireActivity()
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets delayed callbacks see that the view has been destroyed.
        binding = null
    }
    //endregion

    fun sendCode() {
        // Reads the phone once so the same value goes to the request and to onSendCodeResult.
        postToActivity { sendCode() }
        Logger.d("send_code")
        val phone = aBinding.phoneLayout.phoneNumber
        viewModel.sendCode(phone).observe(viewLifecycleOwner) {
            onSendCodeResult(phone, it)
        }
    }

    //region Helpers
    private fun onMaleSelected(view: View) {
        // Re-selecting the current tab does nothing, so no slide is started for it.
        if (gender != "M") animateGenderSwitch("M")
    }
    private fun onFemaleSelected(view: View) {
        if (gender == "M") animateGenderSwitch("Z")
    }

    private fun onBirthdayClicked(view: View) {
        showBirthdayPicker()
    }




    private fun onSubmitClicked(binding: AddressFormBinding, view: View) {
        // With a user argument the form submits that user's ids, barcode and address, and the
        // barcode must be non-null; without one the terms checkbox must be checked.
        user?.let {
            submitRegistration(
                it.id,
                it.db_id,
                it.barcode!!,
                it.address
            )
        } ?: if (aBinding.secondCheckBox.isChecked) {
            // An id of 0 marks a new registration, which onRegistrationResult sends into the phone
            // lookup flow.
            submitRegistration(0, "0", "barkod", "adresa")
        } else {
            R.string.lbl_please_accept_terms_and_continue.showToast(requireActivity())
            // The error set here stays on the label until the checkbox is checked.
            aBinding.secondLabel.error = getString(R.string.lbl_please_accept_terms_and_continue)
        }
    }

    private fun onTermsCheckChanged(view: CompoundButton?, isChecked: Boolean) {
        // Unchecking does not restore the error; it is only shown again on the next submit.
        if (isChecked) aBinding.secondLabel.error = null
    }

    private fun onTermsClicked(view: View) {
        goTo.showWebPage(getString(R.string.title_terms_of_use), ApiConfig.pagesUrl + "terms-of-use")
    }


    private fun showNameError(@StringRes messageRes: Int?) {
        // zipLayout is the first-name field, as fillFormFromUser also shows.
        aBinding.zipLayout.setError(messageRes!!)
    }

    private fun showSurnameError(@StringRes messageRes: Int?) {
        // emailLayout is the surname field.
        aBinding.emailLayout.setError(messageRes!!)
    }

    private fun showPhoneError(@StringRes messageRes: Int?) {
        aBinding.phoneLayout.setError(messageRes!!)
    }

    private fun showBirthdayError(@StringRes messageRes: Int?) {
        aBinding.firstNameLayout.setError(messageRes!!)
    }

    private fun showCityError(@StringRes messageRes: Int?) {
        aBinding.citySpinner.setError(messageRes!!)
    }

    private fun fillFormFromUser() {
        val binding = aBinding
        // streetLayout receives the email, and firstNameLayout receives the formatted birthday.
        binding.zipLayout.setTypedText(user!!.name.capitalize()) // Name
        binding.emailLayout.setTypedText(user!!.surname.capitalizeWords()) // Surname
        binding.streetLayout.setTypedText(user!!.email.emptyIfSlash())
        binding.firstNameLayout.setTypedText(user!!.birthday.emptyIfSlash().formatIsoDate())
        binding.citySpinner.selectCityById(user!!.city)

        // Checkboxes
        binding.firstCheckBox.isChecked = user!!.receive_sms == 1
        binding.defaultCheckBox.isChecked = user!!.receive_email == 1

        birthDate = user!!.birthday
        // Passing animate false moves the divider instantly, and the tab colors update on the next
        // main-loop pass.
        animateGenderSwitch(user!!.gender, animate = false)
    }

    /**
     * The name and surname are lowercased in the default locale before sending, and both phone
     * arguments come from phoneLayout only while it is visible; both checkboxes are sent as 1 or
     * 0.
     */
    private fun submitRegistration(
        userId: Int?,
        userDBId: String?,
        barcode: String,
        address: String
    ) = viewModel.createUser(
        userId,
        userDBId,
        barcode,
        aBinding.zipLayout.typedText.lowercase(Locale.getDefault()),
        aBinding.emailLayout.typedText.lowercase(Locale.getDefault()),
        aBinding.streetLayout.typedText,
        if (aBinding.phoneLayout.isVisible) aBinding.phoneLayout.phoneNumber else user!!.phoneNumber!!,
        if (aBinding.phoneLayout.isVisible) aBinding.phoneLayout.typedPhoneNumber else user!!.phoneNumber!!,
        birthDate,
        gender,
        aBinding.citySpinner.cityID,
        aBinding.citySpinner.cityName,
        address,
        if (aBinding.defaultCheckBox.isChecked) 1 else 0,
        if (aBinding.firstCheckBox.isChecked) 1 else 0
    ).observe(viewLifecycleOwner) { onRegistrationResult(userId, it) }

    private fun onRegistrationResult(id: Int?, resource: Resource<*>) {
        when (resource.status) {
            // A userId of exactly 0 means a new registration, so the returned User replaces the
            // activity's user and the phone lookup starts; any other id, null included, updates
            // the profile, for example id 42 goes to updateUserProfile.
            Status.SUCCESS -> if (id != null && id == 0) {
                Logger.d("sacuvan zahtjev za registraciju korisnika")
                (this.activity as RegistrationSliderActivity).user = resource.data!! as User
                Logger.d("provjeri postoji li korisnik sa ovim brojem telefona u cosmetics bazi")

                fetchUserByPhone()
            } else updateUserProfile(resource.data!! as User)

            // This handler ignores errors and loading states, so no progress bar or message comes
            // from it.
            Status.ERROR, Status.LOADING -> {}
            Status.VALIDATION_ERROR -> resource.messageRes!!.showToast(requireActivity())
        }
    }

    private fun showBirthdayPicker() {
        // The current time becomes both the upper limit checked in onDateSet and the date the
        // dialog opens on.
        calendarMax = Calendar.getInstance()
        calendarMax.time = Calendar.getInstance().time
        val year = calendarMax.get(Calendar.YEAR)
        val month = calendarMax.get(Calendar.MONTH)
        val day = calendarMax.get(Calendar.DAY_OF_MONTH)

        val dialog = DatePickerDialog.newInstance(this, year, month, day)
        dialog.setAccentColor(ContextCompat.getColor(requireActivity(), R.color.appPrimaryColor))
        dialog.setOkText(getString(R.string.btn_done))
        dialog.setCancelText(getString(R.string.lbl_cancel))
        dialog.setTitle(getString(R.string.lbl_month))
        // The value 2 is Calendar.MONDAY, so weeks in the dialog start on Monday.
        dialog.setFirstDayOfWeek(2)
        // The year list is shown first, because a birth year is usually far from the current one.
        dialog.showYearPickerFirst(true)
        dialog.setLocale(Locale("sh"))
        dialog.show(requireActivity().supportFragmentManager, "DatePickerDialog")
    }

    private fun updateGenderTabs(newGender: String) = aBinding.run {
        // Any value other than "M" is stored as "Z", for example a stored gender "F" would become
        // "Z".
        gender = if (newGender == "M") "M" else "Z"
        // The selected tab gets defaultColor and the other tab gets blushPink.
        errorText.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                if (gender == "M") R.color.defaultColor else R.color.blushPink
            )
        )
        defaultLabel.setTextColor(
            ContextCompat.getColor(
                requireActivity(),
                if (gender != "M") R.color.defaultColor else R.color.blushPink
            )
        )
    }

    /**
     * Only reached on the profile-update path, where the host is expected to be
     * EditProfileActivity for the success handler below.
     */
    private fun updateUserProfile(user: User) {
        postToActivity { updateUserProfile(user) }
        viewModel.updateProfile(user)
            .observe(viewLifecycleOwner) {
                onUpdateProfileResult(it)
            }
    }

    private fun onUpdateProfileResult(resource: Resource<*>) {
        when (resource.status) {


            Status.SUCCESS -> {
                showProgressBar(false)
                // A null user on success hides the progress bar but leaves the screen open.
                val updatedUser = resource.data as User?
                if (updatedUser != null) {
                    (this.activity as EditProfileActivity).finishWithUser(updatedUser)
                }
            }

            Status.ERROR -> {
                errorHandler.showErrorMessage(resource.message!!)
            }

            Status.LOADING -> showProgressBar()
            else -> {

            }
        }
    }

    companion object Factory {
        /**
         * Stores the user under the same "USER_ARG" key that onViewCreated reads, which switches
         * the fragment into profile-update mode.
         */
        fun newInstance(user: User): PhoneRegistrationFragment {
            val myFragment = PhoneRegistrationFragment()
            val args = Bundle().apply {
                putParcelable("USER_ARG", user)

            }
            myFragment.arguments = args
            return myFragment
        }
    }
    //endregion
}
