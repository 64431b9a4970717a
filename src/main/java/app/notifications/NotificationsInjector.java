/*
 * Declares a single method that performs injection into a NotificationsActivity.
 */
package app.notifications;

import me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsActivity;

public interface NotificationsInjector {
    void inject(NotificationsActivity activity);
}
