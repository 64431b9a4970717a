/*
 * Wraps each Api call for user info and notifications in a cold Flow that first emits
 * Resource.Loading and then whatever safeApiCall returns for that call. Because of flowOn, the
 * flow body and so the network call run on Dispatchers.IO, while collectors receive values in
 * their own context. Nothing is requested until a collector starts, and each new collection
 * repeats the call.
 */
package app.notifications

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.NotificationEventRequest
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.NotificationsArrayRequest

class CosmeticsRemoteDataSource(private val api:Api) : BaseDataSource() {

    // User functions

    fun getUserInfo() = flow {
        // Emitted before the call starts, so a collector can show progress before the second and
        // final value arrives.
        emit(Resource.Loading())
        val responseStatus = safeApiCall { api.getUserInfo() }
        emit(responseStatus)
    }.flowOn(Dispatchers.IO)

    fun updateUserInfo(user: User) = flow {
        emit(Resource.Loading())
        val responseStatus = safeApiCall { api.updateUserInfo(user) }
        emit(responseStatus)
    }.flowOn(Dispatchers.IO)

    // Notifications
    fun getNotifications() = flow {
        emit(Resource.Loading())
        val responseStatus = safeApiCall { api.getNotifications() }
        emit(responseStatus)
    }.flowOn(Dispatchers.IO)

    fun sendNotificationEvent(notificationEventRequest :NotificationEventRequest) = flow {
        emit(Resource.Loading())
        val responseStatus = safeApiCall { api.sendNotificationEvent(notificationEventRequest) }
        emit(responseStatus)
    }.flowOn(Dispatchers.IO)

    fun deleteNotifications(notificationsArrayRequest :NotificationsArrayRequest) = flow {
        emit(Resource.Loading())
        val responseStatus = safeApiCall { api.deleteNotifications(notificationsArrayRequest) }
        emit(responseStatus)
    }.flowOn(Dispatchers.IO)



}
