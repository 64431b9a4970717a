package app.registration3

import androidx.core.content.ContextCompat
import app.ui.util.isValidEmail
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import app.account2.AccountViewModel
import app.core.AnalyticsTracker
import app.core.Logger
import app.core2.BaseFragment
import app.ui.binding.ContactFormBinding
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.viewModels
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.api.old.generics.Status
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.ui.user.RegistrationSliderActivity
import java.util.Calendar
import java.util.Locale

/**
 * Multi-step form that matches the user against existing records,
 * registers the match and then asks for a password.
 */
class RegistrationFragment2 : BaseFragment(R.layout.contact_form), DatePickerDialog.OnDateSetListener {

	// Stores the current binding for the contact form layout.
	private var binding: ContactFormBinding? = null

	// Holds the currently visible onboarding step.
	private var step = 1

	// Whether the user is registered and the password step is shown.
	private var registered = false

	// Stores the birthday text so it can be reused during matching requests.
	private var birthdayText = ""

	// Selected birthdays must lie before this date.
	private lateinit var calendarMax: Calendar

	// Viewmodel that owns account registration and match operations.
	private val viewModel: AccountViewModel by viewModels()

	/**
	 * Initializes binding and validation handling after the view is created.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding = ContactFormBinding.bind(view)

		viewModel.validationError.observe(viewLifecycleOwner) {
			showValidationError(it)
		}

		setupCurrentStep()
	}

	/**
	 * Opens the birthday picker when the birthday step is active.
	 */
	private fun onDatePickerClick(view: View) {
		showDatePicker()
	}

	/**
	 * Opens the birthday picker starting at today's date.
	 */
	private fun showDatePicker() {
		val now = Calendar.getInstance()
		// calendarMax and now are the same object. It is reset on every open, so the upper bound
		// is the moment the picker was last shown.
		calendarMax = now
		calendarMax.time = Calendar.getInstance().time

		val datePickerDialog = DatePickerDialog.newInstance(
			this,
			calendarMax.get(Calendar.YEAR),
			calendarMax.get(Calendar.MONTH),
			calendarMax.get(Calendar.DAY_OF_MONTH)
		)
		datePickerDialog.setAccentColor(ContextCompat.getColor(requireActivity(), R.color.colorAccent))
		datePickerDialog.setOkText(getString(R.string.ok))
		datePickerDialog.setCancelText(getString(R.string.cancel))
		datePickerDialog.setTitle(getString(R.string.reset))
		datePickerDialog.setFirstDayOfWeek(2)
		datePickerDialog.showYearPickerFirst(true)
		datePickerDialog.setLocale(Locale("sh"))
		datePickerDialog.show(requireActivity().supportFragmentManager, "DatePickerDialog")
	}

	/**
	 * Registers the user through the view model.
	 */
	private fun registerUser(user: User) {
		// Remembers this call so it can be retried.
		postToActivity {
			registerUserDeferred(user)
		}
		Logger.log("register_app_user")
		viewModel.addExistingUser(user).observe(viewLifecycleOwner) {
			handleRegistrationResponse(it)
		}
	}

	/**
	 * Renders the register-user request outcome.
	 */
	private fun handleRegistrationResponse(response: Resource<User>) {
		when (response.status) {
			Status.LOADING -> showProgressBar()

			// Throws if an ERROR resource carries no message.
			Status.ERROR -> errorHandler.showErrorMessage(response.message!!)

			Status.SUCCESS -> {
				showProgressBar(false)
				Logger.log("korisnik registrovan, sacuvaj ID, idi na unos šifre")
				AnalyticsTracker.logApiRegisterSuccess()
				R.string.registered.showToast(requireActivity())
				// With registered set, setupCurrentStep shows the password input and onNextClick
				// submits the password instead of matching.
				registered = true
				(activity as RegistrationSliderActivity).userId = response.data!!.id!!
				setupCurrentStep()
			}

			else -> {
			}
		}
	}

	/**
	 * Reruns the registration request.
	 */
	private fun registerUserDeferred(user: User) {
		registerUser(user)
	}

	/**
	 * Renders the password creation layout and validation labels.
	 */
	private fun setupPasswordInput() {
		binding!!.subtitleText.setText(R.string.sub_step4)
		binding!!.titleText.setText(R.string.main_step4)
		binding!!.titleText.setVisibility(View.VISIBLE)
		binding!!.nameLayout.setVisibility(View.INVISIBLE)
		binding!!.messageLayout.setVisibility(View.VISIBLE)
		binding!!.messageLayout.setToggleVisible(true)
		binding!!.messageLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
		binding!!.messageLayout.setLabel(R.string.password_label)
		binding!!.messageLayout.setHint(R.string.password_hint)
	}

	/**
	 * Looks up an existing user with the value entered in the current step.
	 */
	private fun findMatchingUser() {
		var firstName = ""
		var lastName = ""
		var barcode = ""
		var birthday = ""

		val inputText = binding!!.messageLayout.typedText
		when (step) {
			1 -> birthday = birthdayText

			// Input failing isValidInput is sent as an empty barcode rather than blocking the
			// request.
			2 -> if (inputText.isValidEmail()) barcode = inputText

			// Only the first two space-separated tokens are used: "Ana Maria Lee" gives first
			// "Ana" and last "Maria". A double space leaves lastName empty.
			3 -> if (inputText.isNotEmpty() && inputText.contains(" ")) {
				val names = inputText.split(" ")
				firstName = names[0]
				lastName = names[1]
			}
		}

		// Remembers this call so it can be retried.
		postToActivity {
			findMatchingUserDeferred()
		}
		Logger.log("get_user - find match")
		// Fields not filled by the current step go as empty strings. The activity's barcode is
		// sent on every step.
		viewModel.findMatch(
			firstName.lowercase(Locale.ROOT),
			lastName.lowercase(Locale.ROOT),
			(activity as RegistrationSliderActivity).barcode,
			barcode.lowercase(Locale.ROOT),
			"",
			birthday
		).observe(viewLifecycleOwner) {
			handleMatchResponse(it)
		}
	}

	/**
	 * Reruns the matching request.
	 */
	private fun findMatchingUserDeferred() {
		findMatchingUser()
	}

	/**
	 * Renders the matching-user request outcome.
	 */
	private fun handleMatchResponse(response: Resource<Array<User>>) {
		when (response.status) {
			Status.VALIDATION_ERROR -> response.messageRes!!.showToast(requireActivity())
			Status.LOADING -> showProgressBar()

			Status.ERROR -> errorHandler.showErrorMessage(response.message!!)

			Status.SUCCESS -> {
				showProgressBar(false)
				val matchedUsers = response.data
				// A null or empty result counts as no match and moves to the next step. Only the
				// first match is registered.
				if (matchedUsers != null && matchedUsers.isNotEmpty()) {
					Logger.log("pronadjeno poklapanje, registruj korisnika")
					val deviceToken =
						(activity as RegistrationSliderActivity).scannedCode
					val matchUser = matchedUsers[0]
					// Rebuild the registration payload from the matched user's core fields.

					registerUser(
						User(
							matchUser.id.toString(),
							matchUser.name,
							matchUser.surname,
							matchUser.email,
							matchUser.birthday,
							matchUser.gender,
							deviceToken,
							matchUser.placeId!!,
							matchUser.address,
							matchUser.barcode,
							matchUser.receive_email,
							matchUser.receive_sms,
							matchUser.mobile_notifications
						)
					)
				} else {
					advanceStep()
				}
			}
		}
	}

	/**
	 * Returns the binding while the fragment view exists.
	 */
	private fun getBinding(): ContactFormBinding = binding!!

	/**
	 * Advances to the next onboarding step or shows a fallback message.
	 */
	private fun advanceStep() {
		hideProgressBar()

		// Step is incremented before the check. After step 3 fails, step stays at 4 and the step
		// layout is not redrawn.
		if (++step > 3) {
			val title = getString(R.string.no_user_title)
			val message = getString(R.string.no_user_info)
			showMessageDialog(R.drawable.ic_sentiment_very_dissatisfied_128dp, title, message, R.string.tr_buy)
		} else {
			R.string.up_step.showToast(requireActivity())
			setupCurrentStep()
		}
	}

	/**
	 * Renders the current onboarding step and wires matching actions.
	 */
	private fun setupCurrentStep() {
		// Every step starts with empty input. Listeners are reassigned on each call, and each
		// replaces the previous one.
		binding!!.messageLayout.setTypedText("")

		if (registered) setupPasswordInput() else setupBirthdayStep()

		binding!!.submitButton.setOnClickListener(View.OnClickListener {
			this.onNextClick(
				it
			)
		})
		// Keyboard "done" goes through the button so both paths run the same onNextClick.
		binding!!.messageLayout.setOnDoneAction { this.triggerNextClick() }
	}

	/**
	 * Continues either to password creation or user lookup.
	 */
	private fun onNextClick(v: View?) {
		if (registered) submitPassword() else findMatchingUser()
	}

	/**
	 * Triggers the visible submit button programmatically.
	 */
	private fun triggerNextClick() {
		binding!!.submitButton.performClick()
	}

	/**
	 * Applies validation feedback to the active input.
	 */
	private fun showValidationError(resId: Int?) {
		// Both layouts get the error because either may be the visible one. Throws if a null id is
		// posted.
		binding!!.nameLayout.setError(resId!!)
		binding!!.messageLayout.setError(resId)
	}

	/**
	 * Submits the password step against the API.
	 */
	private fun submitPassword() {
		// Remembers this call so it can be retried.
		postToActivity {
			this.submitPasswordDeferred()
		}
		Logger.log("set_pass")
		val userId = (activity as RegistrationSliderActivity).userId
		viewModel.setPassword(userId, binding!!.messageLayout.typedText)
			.observe(viewLifecycleOwner) {
				this.handleSetPasswordResponse(it)
			}
	}

	/**
	 * Reruns the password submit.
	 */
	private fun submitPasswordDeferred() {
		submitPassword()
	}

	/**
	 * Renders the set-password response outcome.
	 */
	private fun handleSetPasswordResponse(response: Resource<Boolean>) {
		when (response.status) {
			Status.VALIDATION_ERROR -> response.messageRes!!.showToast(requireActivity())
			Status.LOADING -> showProgressBar()

			Status.ERROR -> errorHandler.showErrorMessage(response.message!!)

			Status.SUCCESS -> {
				showProgressBar(false)
				// New-user flow ends here with a dialog. Otherwise the activity moves to its next
				// slide.
				if ((activity as RegistrationSliderActivity).isNewUserFlow) {
					Logger.log("zavrsena registracija priveska, prikazi obavjestenje")
					val title = getString(R.string.register_complete_title)
					val message = getString(R.string.register_complete_body)
					showMessageDialog(
						R.drawable.ic_sentiment_very_satisfied_128dp,
						title,
						message,
						R.string.ok
					)
				} else {
					(activity as RegistrationSliderActivity).advanceSlide()
				}
			}
		}
	}

	/**
	 * Renders the birthday, barcode, or name input for the current step.
	 */
	private fun setupBirthdayStep() {
		binding!!.subtitleText.setText(R.string.sub_step1)
		binding!!.titleText.setVisibility(View.INVISIBLE)
		binding!!.messageLayout.setToggleVisible(false)
		// An id of 0 clears any earlier error on both inputs.
		binding!!.messageLayout.setError(0)
		binding!!.nameLayout.setError(0)
		when (step) {
			1 -> {
				binding!!.nameLayout.setVisibility(View.VISIBLE)
				binding!!.messageLayout.setVisibility(View.INVISIBLE)
				// In step 1 the birthday is entered only through the picker, opened by tapping
				// nameLayout.
				binding!!.nameLayout.setOnClickListener(View.OnClickListener {
					this.onDatePickerClick(
						it
					)
				})
				binding!!.nameLayout.setLabel(R.string.main_step1)
				binding!!.nameLayout.setHint(R.string.birthday_hint)
				return
			}

			2 -> {
				binding!!.nameLayout.setVisibility(View.INVISIBLE)
				binding!!.messageLayout.setVisibility(View.VISIBLE)
				binding!!.messageLayout.setLabel(R.string.main_step2)
				binding!!.messageLayout.setHint(R.string.last_six_hint)
				binding!!.messageLayout.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
				return
			}

			3 -> {
				binding!!.nameLayout.setVisibility(View.INVISIBLE)
				binding!!.messageLayout.setVisibility(View.VISIBLE)
				binding!!.messageLayout.setLabel(R.string.main_step3)
				binding!!.messageLayout.setHint(R.string.lastname_hint)
				binding!!.messageLayout.setInputType(
					InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
				)
				return
			}
		}
	}

	/**
	 * Resets the registration flow to the selected starting mode.
	 */
	fun resetFlow(isRegistered: Boolean) {
		// Step always restarts at 1, whatever step was reached before.
		registered = isRegistered
		step = 1
		setupCurrentStep()
	}

	/**
	 * Applies the selected birthday to the birthday input field.
	 */
	override fun onDateSet(view: DatePickerDialog, year: Int, month: Int, day: Int) {
		val selectedCal = Calendar.getInstance()
		selectedCal.set(year, month, day)

		// calendarMax is captured when the picker opens and selectedCal is built afterwards with
		// the current time of day, so picking today compares as later and is rejected. Only
		// earlier days pass.
		if (selectedCal < calendarMax) {
			binding!!.nameLayout.setError(0)
			// Month is zero-based, so day 5, month 2, year 1990 shows as "05.03.1990.".
			val date = String.format(Locale.ENGLISH, "%02d", day) + "." +
				String.format(Locale.ENGLISH, "%02d", month + 1) + "." + year + "."
			binding!!.nameLayout.setTypedText(date)
			// Same date for the request as "1990-03-05". It stays empty until a valid date is
			// picked, and step 1 then sends an empty birthday.
			birthdayText =
				year.toString() + "-" + String.format(
					Locale.ENGLISH, "%02d", month + 1
				) + "-" + String.format(Locale.ENGLISH, "%02d", day)
		} else {
			val message = getString(R.string.future_date)
			message.showSnackbarAction(requireActivity())
		}
	}

	/**
	 * Clears the cached binding when the fragment view is destroyed.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		// Observers use viewLifecycleOwner, so no response handler runs after the binding is
		// cleared.
		binding = null
	}
}
