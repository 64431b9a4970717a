/*
 * Shows the account-deletion details page loaded by DeleteProfileViewModel and reacts to that view
 * model's event flow. onCreate sets up the screen, starts the load and collects events while the
 * activity is started. Each event toggles the progress bar and then either reports an error or
 * fills the form from a page. Saving requires the checkbox to be ticked before a delete
 * confirmation opens.
 */
package me.co.talderia.cosmetics.ui.user.delete

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DetailsFormBinding
import com.bumptech.glide.Glide
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.DeleteProfilePage
import me.co.talderia.cosmetics.ui.user.delete.DeleteProfileViewModel.DeleteEvent
import kotlinx.coroutines.flow.FlowCollector
import app.ui.util.applyStatusBarColor
import app.ui.util.showSnackbarAction

class DeleteUserActivity : DeleteUserActivityBase() {

    private val viewModel by viewModels<DeleteProfileViewModel>()
    private lateinit var binding: DetailsFormBinding

    private fun fetchPageData() {
        // Stored so that a retry calls this method again, which re-registers the retry before
        // reloading.
        retryAction = Runnable { fetchPageData() }
        viewModel.loadPageData()
    }

    private fun showPage(page: DeleteProfilePage?) {
       // A null page leaves every view as it was.
       page?.let {
           binding.phoneText.setText(it.title)
           binding.nameText.setText(it.content)
           // The alert color comes without a leading #, so "E53935" becomes "#E53935".
           // Color.parseColor throws IllegalArgumentException on text it cannot parse.
           binding.card.setCardBackgroundColor(
               Color.parseColor("#${it.alert.color}")
           )

           binding.footerText.setText(it.alert.title)
           binding.emailText.setText(it.alert.content)
           Glide.with(this).load(it.alert.icon).into(binding.avatar)

       }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyStatusBarColor(R.color.home_main_bg)
        setToolbarColor(R.color.home_main_bg)
        setHeaderText(getString(R.string.my_date))
        initializeDrawer(true)
        fetchPageData()
        binding.saveButton.setOnClickListener {
            // An unchecked box only shows a snackbar hint, and no dialog opens.
            if(binding.checkBox.isChecked){
                showUserAction(
                    R.drawable.bg_delete,
                    getString(R.string.delete_the_user),
                    getString(R.string.is_the_user_wants),
                    R.string.delete_user
                )
            }else{
                getString(R.string.select_the_checkbox_first).showSnackbarAction(this)
            }
        }
        // launchWhenStarted suspends collection while the activity is below STARTED, so events are
        // handled only while it is on screen.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect(DeletionStateCollector(this@DeleteUserActivity))
        }
    }

    private class DeletionStateCollector(
        val activity: DeleteUserActivity
    ) : FlowCollector<DeleteEvent> {
        override suspend fun emit(value: DeleteEvent) {
            // Progress is shown only for ShowLoading and hidden for every other event.
            val isLoading = value is DeleteEvent.ShowLoading
            activity.showProgressBar(isLoading)
            when (value) {
                is DeleteEvent.ShowError -> {
                    if (!isLoading) {
                        // A null message falls back to a fixed "Server error" text.
                        activity.errorHandler.showErrorMessage(value.message ?: "Server error")
                    }
                }

                is DeleteEvent.ShowLoading -> {

                }

                is DeleteEvent.Deleted -> {
                    activity.showPage(
                        value.profilePage
                    )
                }
            }
        }

    }
}
