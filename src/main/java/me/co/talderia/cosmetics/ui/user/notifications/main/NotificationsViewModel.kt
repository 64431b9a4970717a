/*
 * Backs the notifications screen by turning remote calls into one-shot UI events. Each public
 * method launches a coroutine in viewModelScope that collects a repository Flow of Resource
 * values. It maps Loading, Error and Success to events sent through one Channel, which the screen
 * reads via eventFlow. The user from fetchUnreadCount or setMobileNotifications is cached in user,
 * and setMobileNotifications does nothing until that cache is filled, so a successful
 * fetchUnreadCount has to come first.
 */
package me.co.talderia.cosmetics.ui.user.notifications.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppPreferences
import app.notifications.CosmeticsRemoteDataSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.Notification
import me.co.talderia.cosmetics.models.NotificationEventRequest
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.NotificationsArrayRequest

class NotificationsViewModel(private val repository: CosmeticsRemoteDataSource) :
    ViewModel() {

    /**
     * Last user from a successful response that carried no error; null until then, and overwritten
     * with response.data even when that is null.
     */
    private var user: User? = null
    /**
     * With no capacity argument this is a rendezvous channel, so each send suspends until the
     * collector of eventFlow takes the event; receiveAsFlow hands each event to one collector
     * only, not to every collector.
     */
    private val events = Channel<NotificationsUiEvent>()
    val eventFlow: Flow<NotificationsUiEvent> = events.receiveAsFlow()

    /**
     * Events for the screen. In this class Loading is only created with true, and its flag is
     * private, so a reader can act only on the event's type.
     */
    sealed class NotificationsUiEvent {
        class Loaded(val notification: List<Notification>) : NotificationsUiEvent()
        class Loading(private val isLoading: Boolean) : NotificationsUiEvent()
        class ErrorMessage(val message: String?) : NotificationsUiEvent()
        object Cleared : NotificationsUiEvent()
        class Enabled(val isEnabled: Boolean) : NotificationsUiEvent()
    }


    /**
     * Launches a separate child coroutine, so the caller's collect goes on without waiting for
     * Enabled to be received. The server's integer maps to a Boolean: 1 gives true, and any other
     * value, such as 0 or 2, gives false. If data is null, user becomes null and no event is sent.
     */
    private fun updateFromResponse(response: ResponseObject<User>): Job =
        viewModelScope.launch {
            user = response.data
            val value = user
            if (value != null) {
                val isEnabled = value.mobile_notifications == 1
                AppPreferences.instance.setMobileNotifications(isEnabled)
                events.send(NotificationsUiEvent.Enabled(isEnabled))
            }
        }

    /**
     * A Success wraps a response whose own error field takes priority over its data. Null data
     * with no error is reported as ErrorMessage(null), while a null response sends nothing at all.
     */
    fun loadNotifications(): Job =
        viewModelScope.launch {
            // catch turns an exception thrown upstream into an ErrorMessage with the exception's
            // toString text; exceptions raised inside the collect block below are not caught by
            // it.
            repository.getNotifications()
                .catch { events.send(NotificationsUiEvent.ErrorMessage(it.toString())) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(NotificationsUiEvent.Loading(true))
                        }
                        is Resource.Error -> {
                            events.send(NotificationsUiEvent.ErrorMessage(it.error))
                        }
                        is Resource.Success -> {
                            val notificationList = it.data
                            if (notificationList != null) {
                                val error = notificationList.error
                                if (error != null) {
                                    events.send(NotificationsUiEvent.ErrorMessage(error))
                                } else {
                                    val notifications = notificationList.data
                                    if (notifications != null) {
                                        events.send(NotificationsUiEvent.Loaded(notifications))
                                    } else {
                                        events.send(NotificationsUiEvent.ErrorMessage(null))
                                    }
                                }
                            }
                        }
                    }
                }
        }

    /**
     * Requests the user info and, on a success without an error, passes it to updateFromResponse,
     * which caches the user and emits Enabled; nothing in this method emits a count.
     */
    fun fetchUnreadCount(): Job =
        viewModelScope.launch {
            repository.getUserInfo()
                .catch { events.send(NotificationsUiEvent.ErrorMessage(it.toString())) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(NotificationsUiEvent.Loading(true))
                        }
                        is Resource.Error -> {
                            events.send(NotificationsUiEvent.ErrorMessage(it.error))
                        }
                        is Resource.Success -> {
                            // This local shadows the user field; the field itself changes only
                            // inside updateFromResponse.
                            val user = it.data
                            if (user != null) {
                                val error = user.error
                                if (error != null) {
                                    events.send(NotificationsUiEvent.ErrorMessage(error))
                                } else {
                                    updateFromResponse(user)
                                }
                            }
                        }
                    }
                }
        }

    /**
     * Sends an "opened" event for the given notification id. A successful response without an
     * error sends no event, so the screen hears back only about loading or failure.
     */
    fun markOpened(id: Int): Job =
        viewModelScope.launch {
            repository.sendNotificationEvent(
                NotificationEventRequest(
                    notificationId = id,
                    eventType = "opened"
                )
            )
                .catch { events.send(NotificationsUiEvent.ErrorMessage(it.toString())) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(NotificationsUiEvent.Loading(true))
                        }
                        is Resource.Error -> {
                            events.send(NotificationsUiEvent.ErrorMessage(it.error))
                        }
                        is Resource.Success -> {
                            val notificationObject = it.data
                            if (notificationObject != null) {
                                val error = notificationObject.error
                                if (error != null) {
                                    events.send(NotificationsUiEvent.ErrorMessage(error))
                                }
                            }
                        }
                    }
                }
        }


    /**
     * Copies each notification's id into an IntArray in list order, so ids 4 and 9 become [4, 9],
     * and deletes them in one request. An empty list still sends a request with an empty array.
     * Returns Unit, so callers cannot join or cancel the request.
     */
    fun deleteNotifications(notifications: ArrayList<Notification>) {
        val ids = IntArray(notifications.size)

        for ((index, notification) in notifications.withIndex()) {
            ids[index] = notification.id
        }

        viewModelScope.launch {
            repository.deleteNotifications(NotificationsArrayRequest(ids))
                .catch { events.send(NotificationsUiEvent.ErrorMessage(it.toString())) }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(NotificationsUiEvent.Loading(true))
                        }
                        is Resource.Error -> {
                            events.send(NotificationsUiEvent.ErrorMessage(it.error))
                        }
                        is Resource.Success -> {
                            val notificationObject = it.data
                            if (notificationObject != null) {
                                val error = notificationObject.error
                                if (error != null) {
                                    events.send(NotificationsUiEvent.ErrorMessage(error))
                                } else {
                                    // Cleared carries no ids, so it tells the screen only that the
                                    // whole request succeeded.
                                    events.send(NotificationsUiEvent.Cleared)
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Builds on the cached user, so the update resends every other field as last received. When
     * user is null, nothing is launched and no event is sent. The value is read before launch, so
     * a later change to user does not alter this request.
     */
    fun setMobileNotifications(enable: Boolean) {
        val value = user
        if (value != null) {
            // copy makes a new User with only mobile_notifications changed, encoded as 1 for true
            // and 0 for false to match updateFromResponse.
            val updated = value.copy(mobile_notifications = if (enable) 1 else 0)
            viewModelScope.launch {
                repository.updateUserInfo(updated)
                    .catch { events.send(NotificationsUiEvent.ErrorMessage(it.toString())) }
                    .collect {
                        when (it) {
                            is Resource.Loading -> {
                                events.send(NotificationsUiEvent.Loading(true))
                            }
                            is Resource.Error -> {
                                events.send(NotificationsUiEvent.ErrorMessage(it.error!!))
                            }
                            is Resource.Success -> {
                                val user = it.data
                                if (user != null) {
                                    val error = user.error
                                    if (error != null) {
                                        events.send(NotificationsUiEvent.ErrorMessage(error))
                                    } else {
                                        // The returned user replaces the cache, and its flag, not
                                        // the requested one, decides the Enabled event and the
                                        // stored preference.
                                        updateFromResponse(user)
                                    }
                                }
                            }
                        }
                    }
            }
        }

    }
}
