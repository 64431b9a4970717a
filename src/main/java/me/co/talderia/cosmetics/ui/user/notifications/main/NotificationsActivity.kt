/*
 * Shows the user's notification list, lets them pick items to delete, and toggles push
 * notifications. onCreate inflates the layout, starts the load through the view model and collects
 * its event flow, and each result event then updates the list, the selection state or the switch.
 * The notifications list is the screen's copy of the data, and selectedItems holds the picks made
 * in selection mode. clearSelection trims notifications by those picks once a Cleared event
 * arrives. Leaving through back or home returns whether any unread item remains.
 */
package me.co.talderia.cosmetics.ui.user.notifications.main

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.FeatureFlags
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.ui.binding.SwitchButtonBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Notification

class NotificationsActivity :
    NotificationsActivityBase(),
    NotificationsAdapter.NotificationClickListener {

    private lateinit var binding: SwitchButtonBinding

    private val viewModel: NotificationsViewModel by viewModels()
    /**
     * True while rows can be picked for deletion and the toolbar text reads cancel. Back press and
     * clearSelection reset it.
     */
    private var selectionMode: Boolean = false
    /**
     * The screen's copy of the loaded list. Positions passed to onItemActionClick index into it.
     */
    private val notifications: MutableList<Notification> = mutableListOf()
    private val adapter = NotificationsAdapter(this)
    /**
     * Picks made through onItemClick. They are handed to deleteNotifications and leave
     * notifications only when the Cleared event arrives.
     */
    private val selectedItems: ArrayList<Notification> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SwitchButtonBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyElevation()
        presentActivityFullScreen(true)

        binding.notificationsList.setAdapter(adapter)

        binding.deleteButton.setOnClickListener {
            deleteSelected()
        }
        // The switch starts checked only when the stored push setting equals 1.
        binding.notificationsSwitch.setChecked(AppPreferences.instance.getPushSetting() == 1)
        loadNotifications()

        // When the screen is opened from a push notification, its title is logged and the view
        // model is told the notification was opened.
        intent.getStringExtra("PUSH_NOTIFICATION_TITLE")?.let { notificationTitle ->
            AnalyticsTracker.instance.logNotificationOpened(notificationTitle)
            viewModel.markOpened(1)
        }

        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                val loading = event is NotificationsViewModel.NotificationsUiEvent.Loading
                // Every event that is not Loading hides the progress bar before it is handled.
                showProgressBar(loading)
                if (loading) return@collect

                when (event) {
                    is NotificationsViewModel.NotificationsUiEvent.Loaded ->
                        showNotifications(event.notification)

                    is NotificationsViewModel.NotificationsUiEvent.Cleared ->
                        clearSelection()

                    is NotificationsViewModel.NotificationsUiEvent.ErrorMessage ->
                        errorHandler.showErrorMessage(event.message ?: "Server error")

                    is NotificationsViewModel.NotificationsUiEvent.Enabled ->
                        bindUnreadSwitch(event.isEnabled)

                    else -> Unit
                }
            }
        }
    }

    /**
     * In selection mode, back leaves that mode and drops the picks instead of closing the screen.
     */
    override fun onBackPressed() {
        if (selectionMode) {
            binding.selectionBar.visibility = View.GONE
            selectionMode = false
            toolbarText.text = getString(R.string.edit)
            selectedItems.clear()
            setSelectionMode(false)
        } else {
            finishWithResult()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finishWithResult()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each click hides the picked row by showing a copy of the list minus every pick, while
     * notifications stays whole until the delete completes. For example, with items A, B and C and
     * picks A then C, only B is shown.
     */
    override fun onItemClick(notification: Notification) {
        selectedItems.add(notification)

        // Show the list without the items picked so far
        val clone = ArrayList<Notification>()
        clone.addAll(notifications)
        selectedItems.forEach { clone.remove(it) }

        adapter.submitList(clone)
    }

    private fun clearSelection() {
        binding.selectionBar.visibility = View.GONE
        selectionMode = false
        toolbarText.text = getString(R.string.edit)
        selectedItems.forEach { notifications.remove(it) }
        setSelectionMode(false)
        selectedItems.clear()
        updateEmptyState()
    }

    private fun setSelectionMode(enabled: Boolean) {
        // Clearing the list before submitting the same list again makes the adapter redraw every
        // row under the new mode.
        adapter.submitList(null)
        adapter.setSelectionMode(enabled)
        binding.selectionBar.visibility = if (enabled) View.VISIBLE else View.GONE
        adapter.submitList(notifications)
    }

    private fun showNotifications(list: List<Notification>) {
        notifications.clear()
        notifications.addAll(list)
        updateEmptyState()

        // When FeatureFlags.isLoggedIn() is true, the unread count is requested and the toolbar
        // text becomes an edit/cancel toggle. The toggle always starts a fresh, empty selection.
        // Otherwise the switch only writes the push preference to AppPreferences.
        if (FeatureFlags.isLoggedIn()) {
            fetchUnreadCount()

            toolbarText.apply {
                setTextColor(ContextCompat.getColor(this@NotificationsActivity, R.color.light5))
                text = getString(R.string.edit)

                setOnClickListener {
                    selectedItems.clear()
                    selectionMode = !selectionMode
                    setSelectionMode(selectionMode)
                    text = getString(if (selectionMode) R.string.cancel else R.string.edit)
                }
            }
        } else {
            binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
                AppPreferences.instance.setPushEnabled(isChecked)
            }
        }
    }

    private fun updateEmptyState() {
        val c = notifications.count()
        if (c > 0) {
            binding.emptyText.visibility = View.GONE
            binding.emptyImage.visibility = View.GONE
            binding.notificationsList.visibility = View.VISIBLE
            toolbarText.visibility = View.VISIBLE
            adapter.submitList(notifications)
        } else {
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyImage.visibility = View.VISIBLE
            binding.notificationsList.visibility = View.GONE
            toolbarText.visibility = View.GONE
        }
    }

    override fun onItemActionClick(position: Int) {
        // Setting status to 1 locally means finishWithResult no longer counts this row as unread.
        notifications[position].status = 1
        adapter.notifyItemChanged(position)
        goTo.showNotificationDetails(notifications[position].id, notifications[position].type)
    }

    private fun bindUnreadSwitch(isEnabled: Boolean) {
        // The checked state is set before the new listener is attached, so this update does not
        // call setNotificationsEnabled.
        binding.notificationsSwitch.isChecked = isEnabled
        binding.notificationsSwitch.setOnCheckedChangeListener { _, isChecked ->
            setNotificationsEnabled(isChecked)
        }
    }

    private fun setNotificationsEnabled(enabled: Boolean) {
        // Each request method registers itself as the retry action before calling the view model,
        // so a retry repeats the most recent request with the same argument.
        setRetryAction { setNotificationsEnabled(enabled) }
        viewModel.setMobileNotifications(enabled)
    }

    private fun deleteSelected() {
        setRetryAction { deleteSelected() }
        viewModel.deleteNotifications(selectedItems)
    }

    private fun loadNotifications() {
        setRetryAction { loadNotifications() }
        viewModel.loadNotifications()
    }

    private fun fetchUnreadCount() {
        setRetryAction { fetchUnreadCount() }
        viewModel.fetchUnreadCount()
    }

    private fun finishWithResult() {
        // Unread means status 0. For example, statuses 1, 0 and 1 give true.
        val hasUnread = notifications.any { it.status == 0 }
        setResult(
            RESULT_OK,
            Intent().putExtra("HAS_UNREAD_NOTIFICATIONS", hasUnread)
        )
        finish()
    }
}
