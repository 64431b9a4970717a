/*
 * Defines three notification event names, opened, received and shown, as compile-time string
 * constants.
 */
package me.co.talderia.cosmetics.models;

public final class NotificationEventRequestKt {
    public static final String opened = "opened";
    public static final String received = "received";
    public static final String shown = "shown";
}
