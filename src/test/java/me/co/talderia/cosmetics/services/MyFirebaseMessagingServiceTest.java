/*
 * Feeds MyFirebaseMessagingService a RemoteMessage built from a data Bundle, then inspects the
 * notifications held by the shadow NotificationManager. deliver() checks channel, title and text
 * on every shown notification and returns, for each, the intent its content PendingIntent opens.
 * The tests cover the id and type handed to the details screen, the inbox fallback for an empty
 * id, the token stored by onNewToken, two pushes kept side by side, and silence once push is
 * turned off in the inbox.
 */
package me.co.talderia.cosmetics.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

import app.core.AppPreferences;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsActivity;
import me.co.talderia.cosmetics.ui.user.notifications.main.NotificationsActivity;

/** J14: a push message as the platform delivers it is shown on the app's channel, unless push is off. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * This one manager is shared across deliveries, so earlier notifications stay listed until
     * cancelAll.
     */
    private final NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    /** Delivers a push with the given notification id; returns the screen each shown notification opens. */
    private List<Intent> deliver(String id) {
        TestBackend.server();
        Bundle data = new Bundle();
        data.putString("title", "Nova akcija");
        data.putString("subtitle", "Popusti na kreme");
        data.putString("notification_id", id);
        data.putString("notification_type", "general");
        // Each delivery gets a new service instance, set up through Robolectric before
        // onMessageReceived is called.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        // Every notification shown so far is mapped, so a second delivery returns the earlier one
        // as well as the new one.
        return Shadows.shadowOf(manager).getAllNotifications().stream().map(shown -> {
            assertEquals("CHANNEL_ID", shown.getChannelId());
            assertEquals("Nova akcija", shown.extras.getString(Notification.EXTRA_TITLE));
            assertEquals("Popusti na kreme", shown.extras.getString(Notification.EXTRA_TEXT));
            // The content intent can carry a stack of intents, and the last saved one is the
            // screen that ends up on top.
            Intent[] stack = Shadows.shadowOf(shown.contentIntent).getSavedIntents();
            return stack[stack.length - 1];
        }).toList();
    }

    @Test
    public void aPushIsShownOnTheAppsChannelAndOpensItsNotificationOrTheInbox() {
        Intent opens = deliver("2").get(0);
        assertEquals(NotificationDetailsActivity.class.getName(), opens.getComponent().getClassName());
        // The id arrives as the string 2 and must reach the details screen as the int extra 2; the
        // default 0 would mean it was missing.
        assertEquals(2, opens.getIntExtra("EXTRA_NOTIFICATION_ID", 0));
        assertEquals("general", opens.getStringExtra("EXTRA_NOTIFICATION_TYPE"));
        // Clearing the manager makes get(0) on the next delivery refer to the new notification.
        manager.cancelAll();
        // An empty notification_id must open the inbox instead of a details screen.
        assertEquals(NotificationsActivity.class.getName(), deliver("").get(0).getComponent().getClassName());

        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("device-token-7");
        // onNewToken must store the token in AppPreferences.
        assertEquals("device-token-7", AppPreferences.instance.getFirebaseToken());
    }

    @Test
    public void aSecondPushStaysBesideTheFirstAndOpensItsOwnNotification() {
        deliver("2");
        // The ids are sorted so the check does not depend on the manager's order. Getting both 2
        // and 3 means the second push did not replace the first.
        List<Integer> opened = deliver("3").stream().map(opens -> opens.getIntExtra("EXTRA_NOTIFICATION_ID", 0)).sorted().toList();
        assertEquals(List.of(2, 3), opened);
    }

    @Test
    public void aGuestWhoTurnsPushOffInTheInboxGetsNoNotification() {
        TestBackend.server();
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // The inbox content is waited for before the switch is tapped.
        TestBackend.waitUntil(() -> TestBackend.texts(inbox).contains("Dobro došli"));
        TestBackend.tap(inbox.findViewById(R.id.switch_compat));
        // The stored push setting reads 0 after the tap, and the next delivery must then show
        // nothing.
        assertEquals(0, AppPreferences.instance.getPushSetting());
        assertTrue(deliver("2").isEmpty());
    }
}
