/*
 * Runs a screen that loads club data through BabyClubViewModel, fills the header with its images,
 * texts and partner brand list, and lets the user pick a birth date and submit it. Every result
 * comes back as an event on viewModel.eventFlow, which the collector in onCreate turns into a
 * progress bar change, a toast, bound club data or an error message. The header and footer layouts
 * switch between the club info and the sign-up form. Back and home close the form before they
 * leave the screen. Each view model call first registers itself as the retry action, so a retry
 * repeats the last request.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.babyClub

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import app.navigation.catalogWithParams
import app.ui.binding.SearchResultsBinding

import app.ui.FeatureFlags
import app.ui.util.showToast

import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.BabyClub
import me.co.talderia.cosmetics.models.BabyPartner
import me.co.talderia.cosmetics.models.Filters

import java.util.Calendar
import java.util.Locale

class BabyClubActivity : BabyClubBaseActivity(), DatePickerDialog.OnDateSetListener, BabyClubAdapter.PartnerSelectListener {
    private val viewModel: BabyClubViewModel by viewModels()
    /**
     * Reset to the current time each time the picker opens and used only as the picker's starting
     * date.
     */
    private lateinit var calendarMax: Calendar
    private lateinit var binding: SearchResultsBinding

    // Chosen date as yyyy-MM-dd
    private var selectedDate = ""

    /**
     * Opens the picker on today's date; the chosen date returns through onDateSet.
     */
    private fun showDatePicker() {
        calendarMax = Calendar.getInstance()
        calendarMax.time = Calendar.getInstance().time

        val datePicker =
            DatePickerDialog.newInstance(
                this,
                calendarMax[Calendar.YEAR],
                calendarMax[Calendar.MONTH],
                calendarMax[Calendar.DATE],
            )

        datePicker.setAccentColor(
            ContextCompat.getColor(
                this,
                R.color.red_bf,
            ),
        )
        datePicker.setTitle(getString(R.string.date_of_birth))
        datePicker.setOkText(getString(R.string.confirm))
        datePicker.setCancelText(getString(R.string.cancel))
        // The value 2 equals Calendar.MONDAY, so weeks start on Monday.
        datePicker.setFirstDayOfWeek(2)
        datePicker.showYearPickerFirst(true)
        datePicker.setLocale(Locale("sh"))

        datePicker.show(supportFragmentManager, "DatePickerDialog")
    }

    private fun showSignUpForm() {
        binding.headerLayout.setVisibility(View.GONE)
        binding.footerLayout.setVisibility(View.VISIBLE)
    }

    private fun submitBirthday(birthday: String) {
        // The lambda captures this birthday, so a retry sends the same value again.
        setRetryAction { submitBirthday(birthday) }
        viewModel.saveBirthday(birthday)
    }

    private fun loadClub() {
        setRetryAction { loadClub() }
        viewModel.loadClub()
    }

    // Known status keys map to string resources; any other text is shown as it is
    private fun showResult(message: String) {
        when (message) {
            "fail" ->

                getString(R.string.baby_year_take_away).showToast(
                    this,
                )

            "success" -> {
                getString(R.string.baby_year_success).showToast(
                    this,
                )
                // Only a successful save closes the screen; the other keys leave the form open.
                finish()
            }

            "yearOver" ->
                getString(R.string.baby_year_over).showToast(
                    this,
                )
            else ->
                message.showToast(this)

        }
    }

    /**
     * Makes the info and sign-up views visible and fills them from the club, giving the partner
     * list this activity as its select listener.
     */
    private fun bindClub(club: BabyClub) {

        binding.howTo.setVisibility(View.VISIBLE)
        binding.signup.setVisibility(View.VISIBLE)

        Glide.with(this).load(club.topImage)
            .into(binding.closeImage)

        binding.statusText.text = club.topTitle

        Glide.with(this).load(club.mainImage)
            .into(binding.avatarImage)


        binding.resultsList.setAdapter(BabyClubAdapter(club.brands, this))



        binding.titleText.text = club.title
        binding.subtitleText.text = club.text

        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so
        // backgroundColor must be a colour string such as #RRGGBB.
        binding.howTo.setBackgroundColor(
            Color.parseColor(
                club.backgroundColor
            )
        )



    }

    /**
     * Builds two formats from the picker's zero-based month. For dayOfMonth 5 and monthOfYear 2,
     * the field shows "05.03." followed by the year and a trailing dot, and selectedDate becomes
     * the year followed by "-03-05".
     */
    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // Clears any error shown earlier from birthdayError before showing the new date.
        binding.searchInput.setError(null)
        (binding.searchInput as TextView).text =
            StringBuilder().append(
                String.format(
                    Locale.ENGLISH,
                    "%02d",
                    dayOfMonth,
                ),
            ).append(
                ".",
            )
                .append(
                    String.format(
                        Locale.ENGLISH,
                        "%02d",
                        monthOfYear + 1,
                    ),
                ).append(".")
                .append(year)
                .append(".")

        // Until this first runs, selectedDate stays empty, and the submit button sends that empty
        // value to saveBirthday.
        selectedDate =
            "$year-${String.format(
                Locale.ENGLISH,
                "%02d",
                monthOfYear + 1,
            )}-${String.format(
                Locale.ENGLISH,
                "%02d",
                dayOfMonth,
            )}"
    }

    /**
     * Opens the catalog filtered to the tapped partner's brand.
     */
    override fun onPartnerSelected(partner: BabyPartner) {
        goTo.catalogWithParams(
            filters =
                Filters(
                    brand = partner.brand,
                ),
        )
    }

    /**
     * Steps back one layer at a time: it hides the popup first, then the sign-up form, and only
     * after that leaves the screen.
     */
    override fun onBackPressed() {
        if (popup.isShown) {
            popup.setVisibility(View.GONE)
        } else {
            if (binding.footerLayout.isShown) {
                binding.footerLayout.setVisibility(View.GONE)
                binding.headerLayout.setVisibility(View.VISIBLE)
            } else {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(false)
        binding.thumbnailImage.setOnClickListener {
            finish()
        }

        // Validation errors arrive as string resource ids and are shown on the date field.
        viewModel.birthdayError.observe(this) { resId ->
            binding.searchInput.setError(resId)
        }
        binding.searchInput.setOnClickListener {
            showDatePicker()
        }
        binding.primaryButton.setOnClickListener {
            submitBirthday(selectedDate)
        }
        binding.signup.setOnClickListener {
            // With the flag on, the button opens the form. Otherwise it shows a disclaimer dialog
            // and the form stays hidden.
            if (FeatureFlags.isEnabled()) {
                showSignUpForm()
            } else {
                showUserAction(
                    R.drawable.ic_baby_club_info,
                    getString(R.string.disclaimer_title),
                    getString(R.string.disclaimer_message),
                    R.string.btn_understood,
                )
            }
        }

        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect { event ->
                // Loading events only toggle the progress bar
                val isLoading = event is BabyClubViewModel.BabyClubEvent.SetLoading
                // Every other event type hides the progress bar again.
                showProgressBar(isLoading)
                if (!isLoading) {
                    // In a ShowError event, a null message falls back to the fixed text "Server
                    // error".
                    when (event) {
                        is BabyClubViewModel.BabyClubEvent.ShowResId -> event.resId.showToast(
                            this@BabyClubActivity,
                        )
                        is BabyClubViewModel.BabyClubEvent.ShowMessage ->

                            showResult(
                                event.message,
                            )
                        is BabyClubViewModel.BabyClubEvent.ClubLoaded ->

                            bindClub(
                                event.club,
                            )

                        is BabyClubViewModel.BabyClubEvent.ShowError ->

                            errorHandler.showErrorMessage(
                                event.message ?: "Server error",
                            )


                        is BabyClubViewModel.BabyClubEvent.SetLoading -> {}
                    }
                }
            }
        }

        // Runs after the collector is launched, so the load's events have a listener. The intent
        // extra can open the form straight away, on top of the club info.
        loadClub()
        if (intent.getBooleanExtra("BABY_CLUB_SIGN_UP", false)) {
            showSignUpForm()
        }
    }

    /**
     * The toolbar home button closes the form the way back does, but it skips the popup check and
     * calls finish instead of the default back handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (binding.footerLayout.isShown) {
                binding.footerLayout.setVisibility(View.GONE)
                binding.headerLayout.setVisibility(View.VISIBLE)
            } else {
                finish()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
