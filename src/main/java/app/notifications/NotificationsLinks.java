/*
 * Holds a fully qualified class name in a public, non-final static field.
 */
package app.notifications;

public abstract class NotificationsLinks {
    public static String className = "me.co.talderia.cosmetics.ui.user.notifications.main.c";
}
