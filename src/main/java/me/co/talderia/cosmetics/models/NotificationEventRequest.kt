/*
 * Notification event payload whose defaults are computed at construction from the running device
 * and app, so callers usually supply only notificationId, eventType and optionally userId.
 */
package me.co.talderia.cosmetics.models

import android.os.Build
import app.ui.util.getAppVersionName
import app.ui.util.getDeviceId
import app.ui.util.getDeviceName
import me.co.talderia.cosmetics.AndroidApp

data class NotificationEventRequest(
    val notificationId: Int,
    val eventType: String,
    val platformOs: String = "Android",
    val platformOsVersion: String = Build.VERSION.SDK_INT.toString(),
    val deviceModel: String = getDeviceName(),
    val applicationVersion: String = AndroidApp.instance.getAppVersionName(),
    val deviceId: String = getDeviceId(),
    val userId: Int? = null
)
