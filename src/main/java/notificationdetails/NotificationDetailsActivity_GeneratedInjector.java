package notificationdetails;

import me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsActivity;

public interface NotificationDetailsActivity_GeneratedInjector {
    void injectNotificationDetailsActivity(NotificationDetailsActivity activity);
}
