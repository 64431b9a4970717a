/*
 * Receives push data messages and reports a "received" event for each one. When the stored
 * notification mode is non-zero, it builds and posts a system notification whose tap opens either
 * the notification list or a details screen. A message goes from onMessageReceived to
 * showNotification, which ensures the channel exists, posts the notification, and then reports a
 * "shown" event. Events go through the injected api on a background coroutine, so onCreate must
 * inject it before any message is handled. New tokens are only saved to preferences.
 */
package me.co.talderia.cosmetics.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.Logger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ServiceComponentManager
import java.io.IOException
import java.net.URL
import javax.inject.Inject
import kotlin.random.Random
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.models.NotificationEventRequest
import me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsActivity
import me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsActivity

@AndroidEntryPoint
class MyFirebaseMessagingService: FirebaseMessagingService() {
    /**
     * The builder and createNotificationChannel share this id, so on API 26 and later each posted
     * notification lands in the channel created here.
     */
    private val channelId = "CHANNEL_ID"
    @Inject lateinit var api: Api

    override fun onCreate() {
        // As a Hilt service: the service's component injects api before any message arrives.
        (ServiceComponentManager(this).generatedComponent() as MyFirebaseMessagingService_GeneratedInjector)
            .injectMyFirebaseMessagingService(this)
        super.onCreate()
    }

    private fun showNotification(notificationId: String, notificationType: String?, title: String, subtitle: String, imageUrl: String?, soundOn: Boolean){
        //open the notification list when no id is given, otherwise the notification details
        val destinationClass = if(notificationId.isEmpty()){
            NotificationsActivity::class.java
        } else {
            NotificationDetailsActivity::class.java
        }

        val intent = Intent(this, destinationClass)
        if(notificationId.isNotEmpty()) {
            // The id must be numeric here, because toInt throws on any other non-empty value.
            intent.putExtra("EXTRA_NOTIFICATION_ID", notificationId.toInt())
            intent.putExtra("EXTRA_NOTIFICATION_TYPE", notificationType)
        }
        intent.putExtra("PUSH_NOTIFICATION_TITLE", title)
        val pendingIntentBuilder = TaskStackBuilder.create(this)
        // The opened activity is placed on top of its declared parent stack, so Back leads through
        // the parents instead of leaving the app.
        pendingIntentBuilder.addNextIntentWithParentStack(intent)
        // Each notification gets its own id, also used as the request code.
        val displayId = Random.nextInt()
        // With FLAG_UPDATE_CURRENT, a shared request code would overwrite extras across
        // notifications, and the random code keeps each tap target separate.
        val pendingIntent = pendingIntentBuilder.getPendingIntent(
            displayId,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        var bitmap = BitmapFactory.decodeResource(this.resources, 0)
        try {
            // A missing imageURL arrives as an empty string, which throws MalformedURLException;
            // that is an IOException, so it is logged and the bitmap stays at its prior value.
            val url = URL(imageUrl)
            // The image is downloaded synchronously on the thread handling the message, so the
            // notification waits for it.
            bitmap = url.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            Logger.log(e.toString())
        }

        // On API 26 and later, the channel's importance replaces setPriority; PRIORITY_MAX only
        // affects older versions.
        val builder = NotificationCompat.Builder(this, channelId)
            .setAutoCancel(true)
            .setContentTitle(title)
            .setContentText(subtitle)
            .setSmallIcon(R.drawable.logo_mj)
            .setColor(ContextCompat.getColor(applicationContext, R.color.black))
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        if(soundOn){
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        } else {
            // A silent message still alerts the first time, but later updates to the same
            // notification stay quiet.
            builder.setOnlyAlertOnce(true)
        }

        // When a decoded image exists, it serves as both the small-view icon and the expanded
        // picture.
        if(bitmap != null){
            builder.setLargeIcon(bitmap)
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(bitmap)
            )
        }
        //create notification channel if it has not been created
        createNotificationChannel()
        val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(this)
        // Ids are drawn from the full int range, so a new notification does not replace earlier ones.
        notificationManager.notify(displayId, builder.build())
        // "shown" is reported only after notify, so it follows the matching "received" event.
        reportNotificationEvent(notificationId, "shown")
        AnalyticsTracker.logNotificationShown(title)
    }

    private fun reportNotificationEvent(notificationId: String, event: String){
        // Each call starts its own coroutine on the IO dispatcher and returns at once; nothing
        // waits for or retries the request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = api.sendNotificationEvent(
                    payload = NotificationEventRequest(
                        Integer.parseInt(notificationId), event
                    )
                )
                if(response.isSuccessful){
                    val body = response.body()
                    Logger.log("notification $notificationId $event event successfully sent")
                } else {
                    Logger.log("notification $notificationId $event event failed to send")
                }
            } catch (e: Exception){
                Logger.log("notification $notificationId $event event exception ${e.localizedMessage}")
            }
        }
    }

    private fun createNotificationChannel(){
        // Notification channels exist only from API 26; older versions skip this step and post
        // without one.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val name = "Cosmetics"
            val description = "Cosmetics"
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            val notificationManager = getSystemService(NotificationManager::class.java)
            // This runs before every notification, and recreating an existing channel id only
            // updates its name and description, not its importance.
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // orEmpty turns every missing key into an empty string, which the code below treats as "no
        // id" or "no image".
        val title = remoteMessage.data["title"].orEmpty()
        val body = remoteMessage.data["subtitle"].orEmpty()
        val imageUrl = remoteMessage.data["imageURL"].orEmpty()
        val notificationId = remoteMessage.data["notification_id"].orEmpty()
        val notificationType = remoteMessage.data["notification_type"].orEmpty()
        // Only "true" in any letter case enables sound; a missing key or any other value gives
        // false.
        val soundOn = remoteMessage.data["soundOn"].orEmpty().toBoolean()
        AnalyticsTracker.logNotificationReceived(title)
        // "received" is sent before the mode check, so it is reported even when display is turned
        // off.
        reportNotificationEvent(notificationId, "received")
        val notificationMode = AppPreferences.getNotificationMode()
        // A mode of 0 suppresses the notification; any other value shows it.
        if(notificationMode != 0) showNotification(notificationId, notificationType, title, body, imageUrl, soundOn)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The refreshed token is only stored locally; nothing here sends it anywhere.
        AppPreferences.saveFcmToken(token)
    }
}
