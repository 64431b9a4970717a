/*
 * Wraps an array of notification ids; the caller's array is stored as is, with no getter to read
 * it back.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationsArrayRequest {
    private final int[] notifications;

    public NotificationsArrayRequest(int[] notifications) {
        Intrinsics.checkNotNullParameter(notifications, "notifications");
        this.notifications = notifications;
    }
}
