/*
 * Walks ForgotPasswordActivity's three pages; each page is found by the "position" argument of its
 * fragment and bound through FormScrollBinding. A user is created and logged in first, then
 * AppPreferences is cleared so that the reset starts logged out. The SMS code is read from the
 * server, a wrong code is tried before the right one, and the flow ends with a login using the new
 * password.
 */
package me.co.talderia.cosmetics.ui.user.forgotPassword;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.ui.binding.FormScrollBinding;
import me.co.talderia.cosmetics.TestBackend;

/** J27: phone, SMS code and a new password, which then logs the user in; a wrong code is refused. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    private static FormScrollBinding page(ForgotPasswordActivity screen, int position) {
        // requireArguments throws for any fragment without arguments, and orElseThrow fails the
        // test when no page has that position.
        return FormScrollBinding.bind(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.requireArguments().getInt("position") == position).findFirst().orElseThrow().requireView());
    }

    @Test
    public void aUserSetsANewPasswordWithAnSmsCodeAndLogsInWithIt() {
        String phone = TestBackend.logInAsNewUser();
        AppPreferences.instance.clear();
        ForgotPasswordActivity screen = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        // The phone is typed without its first three characters, while the full phone is later
        // expected in the page text.
        TestBackend.type(page(screen, 0).phoneField, phone.substring(3));
        TestBackend.tap(page(screen, 0).submitButton);
        TestBackend.waitUntil(() -> TestBackend.texts(screen).contains("2/3"));
        // settle lets the pager finish sliding before the fields of page 1 are used.
        TestBackend.settle(screen.findViewById(me.co.talderia.cosmetics.R.id.slider_pager));
        assertTrue(TestBackend.texts(screen).contains(phone));

        String code = TestBackend.server().lastSmsCode(phone);
        // Picks a code that cannot match: if the sent code is 123456, 654321 is typed, otherwise
        // 123456.
        TestBackend.type(page(screen, 1).nameField, code.equals("123456") ? "654321" : "123456");
        TestBackend.tap(page(screen, 1).submitButton);
        TestBackend.waitUntil(() -> TestBackend.texts(screen).contains(screen.getString(me.co.talderia.cosmetics.R.string.error_occurred)));
        TestBackend.tap(screen.findViewById(me.co.talderia.cosmetics.R.id.positive_action));
        // Dismissing the error with positive_action keeps the user on step 2/3, so the right code
        // can be typed into the same field.
        assertTrue(TestBackend.texts(screen).contains("2/3"));
        TestBackend.type(page(screen, 1).nameField, code);
        TestBackend.tap(page(screen, 1).submitButton);
        TestBackend.waitUntil(() -> TestBackend.texts(screen).contains("3/3"));
        TestBackend.settle(screen.findViewById(me.co.talderia.cosmetics.R.id.slider_pager));

        TestBackend.type(page(screen, 2).nameField, "nova5678");
        // The same new password goes into both fields of the last page.
        TestBackend.type(page(screen, 2).emailField, "nova5678");
        TestBackend.tap(page(screen, 2).submitButton);
        TestBackend.waitUntil(screen::isFinishing);
        // After the screen finishes, the app is not logged in; the new password is then proven
        // through TestBackend.logIn.
        assertFalse(AppPreferences.instance.isLoggedIn());
        TestBackend.logIn(phone, "nova5678");
    }
}
