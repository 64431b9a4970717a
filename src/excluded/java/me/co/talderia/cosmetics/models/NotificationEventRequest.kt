package me.co.talderia.cosmetics.models

import android.os.Build
import utils.ContextUtils

/**
 * Defaults are evaluated each time an instance is built, so the device fields describe the running
 * device unless passed in.
 */
data class NotificationEventRequest(
    val notificationId: Int,
    val eventType: String,
    val platformOs: String = "Android",
    val platformOsVersion: String = Build.VERSION.SDK_INT.toString(),
    val deviceModel: String = ContextUtils.getDeviceModel(),
    val applicationVersion: String = ContextUtils.getApplicationVersion(),
    val deviceId: String = ContextUtils.getDeviceId(),
    val userId: Int? = null
)
