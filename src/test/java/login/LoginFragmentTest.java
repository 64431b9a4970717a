/*
 * Tests the login form that main tab 3 shows to a guest, against the local test server. loginTab
 * binds the tab's view through PhoneFormBinding2, whose field names are used as they stand:
 * phoneField takes the phone and emailField the password. A successful login finishes the main
 * screen and starts a new one, while refused attempts show an error dialog and leave the guest
 * logged out on the same screen.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.AppPreferences;
import app.ui.binding.PhoneFormBinding2;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.user.forgotPassword.ForgotPasswordActivity;
import me.co.talderia.cosmetics.ui.user.register.register.RegisterActivity;

/** J21: the main screen's last tab logs a guest in by phone and password, and links to registration and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    private static PhoneFormBinding2 loginTab(MainActivity main) {
        main.selectTab(3);
        TestBackend.idleFor(100);
        return PhoneFormBinding2.bind(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3").requireView());
    }

    @Test
    public void aGuestLogsInAndTheLastTabBecomesTheirProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFormBinding2 form = loginTab(main);
        // Only part of the number is typed, while other tests log in with the full number; the
        // login must still succeed.
        TestBackend.type(form.phoneField, "67000002");
        TestBackend.type(form.emailField, "demo5678");
        TestBackend.tap(form.saveButton);
        // On success the main screen finishes; next() then launches the screen it started, whose
        // tab 3 must show the user's name.
        TestBackend.waitUntil(() -> main.isFinishing());
        assertTrue(AppPreferences.instance.isLoggedIn());

        MainActivity user = TestBackend.next(main);
        user.selectTab(3);
        TestBackend.waitUntil(() -> TestBackend.texts(user).contains("Marko Test"));
    }

    @Test
    public void aWrongOrMissingPasswordIsRefusedAndTheLinksLeadOn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFormBinding2 form = loginTab(main);
        // Submitting the empty form shows the general error in a dialog; positive_action closes it
        // so the next attempt starts clean.
        TestBackend.tap(form.saveButton);
        TestBackend.waitUntil(() -> TestBackend.texts(main).contains(main.getString(R.string.err_general)));
        TestBackend.tap(main.findViewById(R.id.positive_action));

        TestBackend.type(form.phoneField, "67000002");
        TestBackend.type(form.emailField, "demo1234");
        TestBackend.tap(form.saveButton);
        // A wrong password gets the unauthorized message instead, and the guest stays logged out
        // on the same screen.
        TestBackend.waitUntil(() -> TestBackend.texts(main).contains(main.getString(R.string.err_unauthorized)));
        TestBackend.tap(main.findViewById(R.id.positive_action));
        assertFalse(AppPreferences.instance.isLoggedIn());
        assertFalse(main.isFinishing());

        // The note's phone text is filled after the form loads, so the test waits for it before
        // tapping the links.
        TestBackend.waitUntil(() -> form.noteText.getText().toString().contains("+382 20 000 000"));
        TestBackend.tap(form.nextButton);
        assertEquals(RegisterActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestBackend.tap(form.subtitleText);
        assertEquals(ForgotPasswordActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        TestBackend.tap(form.noteText);
        // The note starts ACTION_DIAL, which opens the dialer without placing a call.
        assertEquals(Intent.ACTION_DIAL, Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }
}
