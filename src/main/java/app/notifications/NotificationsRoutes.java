/*
 * Holds the same class name as NotificationsLinks, also in a reassignable static field.
 */
package app.notifications;

public abstract class NotificationsRoutes {
    public static String className = "me.co.talderia.cosmetics.ui.user.notifications.main.c";
}
