/*
 * Opens NotificationsActivity for a new user, waits for its list to have rows and works on the
 * first row. Opening it clears its unread badge, and selecting and deleting it removes the offer
 * text both from this screen and from a newly built inbox. inbox() calls TestBackend.server()
 * itself instead of using @Before, so every call to it repeats that setup.
 */
package me.co.talderia.cosmetics.ui.user.notifications.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;

/** J14: the inbox (open, unread marker, select and delete) and the push switch kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsActivityTest {
    /**
     * The notification text the new user's inbox is expected to show.
     */
    private static final String OFFER = "Iskoristite bodove za dodatni popust.";

    static NotificationsActivity inbox() {
        TestBackend.server();
        NotificationsActivity inbox = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        // Waits for a non-empty adapter so that row(..., 0) has a row to read.
        TestBackend.waitUntil(() -> ((RecyclerView) inbox.findViewById(R.id.switch_button_recycler_view)).getAdapter().getItemCount() > 0);
        return inbox;
    }

    private static View row(Activity inbox, int view) {
        // Always reads the first row (index 0); the view id picks the child within that row.
        return TestBackend.row(inbox.findViewById(R.id.switch_button_recycler_view), 0).findViewById(view);
    }

    @Test
    public void aUserOpensANotificationThenSelectsAndDeletesIt() {
        TestBackend.logInAsNewUser();
        NotificationsActivity inbox = inbox();
        assertTrue(TestBackend.texts(inbox).contains(OFFER));
        // Before the notification is opened, the unread badge is both VISIBLE and has an image.
        assertEquals(View.VISIBLE, row(inbox, R.id.headerBadgeView).getVisibility());
        assertNotNull(((ImageView) row(inbox, R.id.headerBadgeView)).getDrawable());
        TestBackend.tap(row(inbox, R.id.headerTitleView));
        Activity details = TestBackend.next(inbox);
        TestBackend.waitUntil(() -> TestBackend.texts(details).contains(OFFER));
        // Back on the inbox, the same row's badge is GONE once the detail screen has shown the
        // text.
        assertEquals(View.GONE, row(inbox, R.id.headerBadgeView).getVisibility());

        // The taps on popup_text, the row's headerIconView and switch_button_action_button, in
        // that order, delete the row, as the checks below show.
        TestBackend.tap(inbox.findViewById(R.id.popup_text));
        TestBackend.tap(row(inbox, R.id.headerIconView));
        TestBackend.tap(inbox.findViewById(R.id.switch_button_action_button));
        // frame_layout turning GONE is taken as the sign that the deletion finished.
        TestBackend.waitUntil(() -> inbox.findViewById(R.id.frame_layout).getVisibility() == View.GONE);
        assertFalse(TestBackend.texts(inbox).contains(OFFER));
        // A second inbox() builds a new screen that loads again, so this shows the deletion was
        // kept on the server and not only hidden on this screen.
        assertFalse(TestBackend.texts(inbox()).contains(OFFER));
        inbox.onBackPressed();
        // The default false makes a result without HAS_UNREAD_NOTIFICATIONS fail.
        assertTrue(Shadows.shadowOf(inbox).getResultIntent().getBooleanExtra("HAS_UNREAD_NOTIFICATIONS", false));
    }
}
