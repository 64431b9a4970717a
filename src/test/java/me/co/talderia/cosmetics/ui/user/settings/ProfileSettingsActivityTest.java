/*
 * Opens ProfileSettingsActivity for a newly created user, picks one of its three options and works
 * on the screen that option starts: editing the profile, changing the password and deleting the
 * account. Results are checked with direct API calls through TestBackend.call, so they show what
 * the server stored and not only what a screen displays.
 */
package me.co.talderia.cosmetics.ui.user.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.ui.binding.AddressFormBinding;
import app.ui.binding.AddressFormBinding3;
import app.ui.binding.DetailsFormBinding;
import app.ui.binding.ProfileOptionsBinding2;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.main.MainActivity;

/** J25: from the settings a user edits their profile, changes their password and deletes their account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsActivityTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    /** The settings screen once the user is loaded, and the screen its option opens. */
    private static <T extends Activity> T open(int option) {
        ProfileSettingsActivity settings = Robolectric.buildActivity(ProfileSettingsActivity.class).setup().get();
        ProfileOptionsBinding2 options = ProfileOptionsBinding2.bind(TestBackend.content(settings));
        // A click listener on option1 is taken as the sign that the user is loaded; tapping
        // earlier could hit an inactive option.
        TestBackend.waitUntil(() -> options.option1.hasOnClickListeners());
        // 1 and 2 pick their options, and any other value taps option3.
        TestBackend.tap(option == 1 ? options.option1 : option == 2 ? options.option2 : options.option3);
        // The type T is inferred at each call site, so a caller that expects a specific screen
        // class gets a ClassCastException if another screen opened.
        return TestBackend.next(settings);
    }

    private static String login(String phone, String password) {
        // Posts the login directly and returns the raw reply, so a test can look for success or
        // Unauthorized without going through the app's screens.
        return TestBackend.call("POST", "api/login", "{\"phoneNumber\":\"" + phone + "\",\"password\":\"" + password + "\"}");
    }

    @Test
    public void aUserEditsTheirProfileAndChangesTheirPassword() {
        String phone = TestBackend.logInAsNewUser();
        TestBackend.call("POST", "api/change_user_info", "{\"birthday\":\"1990-03-05\",\"city\":\"ME-16\"}");
        Activity edit = open(3);
        // open returns a plain Activity here, so the cast to FragmentActivity is needed to reach
        // the fragment manager; the form is its first fragment.
        AddressFormBinding form = AddressFormBinding.bind(((androidx.fragment.app.FragmentActivity) edit).getSupportFragmentManager().getFragments().get(0).requireView());
        assertTrue(TestBackend.texts(edit).contains("Korisnica"));
        TestBackend.type(form.zipLayout, "Izmijenjena");
        TestBackend.tap(form.saveButton);
        TestBackend.waitUntil(edit::isFinishing);
        // The name typed as "Izmijenjena" is expected back lowercased.
        assertTrue(TestBackend.call("GET", "api/get_user_info", null).contains("\"name\":\"izmijenjena\""));

        Activity password = open(1);
        AddressFormBinding3 fields = AddressFormBinding3.bind(TestBackend.content(password));
        TestBackend.type(fields.phoneField, "pogresna");
        TestBackend.type(fields.nameField, "nova5678");
        TestBackend.type(fields.emailField, "nova5678");
        TestBackend.tap(fields.saveButton);
        // A wrong old password makes the server's message appear in the screen's texts.
        TestBackend.waitUntil(() -> TestBackend.texts(password).contains("Stara lozinka nije ispravna."));
        TestBackend.tap(password.findViewById(R.id.positive_action));
        // After the dialog's positive action the screen stays open, so the old-password field can
        // be typed again.
        assertFalse(password.isFinishing());
        // Only the old-password field is retyped; the two new-password fields keep what was typed
        // on the first try.
        TestBackend.type(fields.phoneField, "nova1234");
        TestBackend.tap(fields.saveButton);
        TestBackend.waitUntil(password::isFinishing);
        // The new password must then be accepted by a direct login.
        assertTrue(login(phone, "nova5678").contains("success"));
    }

    @Test
    public void anAccountIsDeletedOnlyAfterTheBoxIsTickedAndTheDeletionConfirmed() {
        String phone = TestBackend.logInAsNewUser();
        Activity delete = open(2);
        DetailsFormBinding page = DetailsFormBinding.bind(TestBackend.content(delete));
        // Waits for the page title in phoneText, so the page has loaded before the save button is
        // tapped.
        TestBackend.waitUntil(() -> page.phoneText.getText().toString().equals("Brisanje naloga"));
        TestBackend.tap(page.saveButton);
        // Without the tick, save must not show the is_the_user_wants confirmation.
        assertFalse(TestBackend.texts(delete).contains(delete.getString(R.string.is_the_user_wants)));

        TestBackend.tap(page.checkBox);
        TestBackend.tap(page.saveButton);
        assertTrue(TestBackend.texts(delete).contains(delete.getString(R.string.is_the_user_wants)));
        TestBackend.tap(delete.findViewById(R.id.positive_action));
        TestBackend.waitUntil(delete::isFinishing);
        assertFalse(AppPreferences.instance.isLoggedIn());
        assertTrue(TestBackend.next(delete) instanceof MainActivity);
        // After deletion, the old password gets an Unauthorized reply from the login call.
        assertTrue(login(phone, "nova1234").contains("Unauthorized"));
    }
}
