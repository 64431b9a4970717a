/*
 * Checks the profile tab that a logged-in user sees and the help screens it opens, against the
 * local test server reset before each test. profileTab selects main tab 3 and binds its view
 * through the generated ProfileOptionsBinding, so the options are reached by binding field and not
 * by text. Opened screens are checked from the Intent the activity started, or launched with
 * TestBackend.next and inspected.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.core.ApiConfig;
import app.core.AppPreferences;
import app.ui.binding.ButtonImageBinding;
import app.ui.binding.ProfileOptionsBinding;
import app.ui.binding.WebContentBinding;
import app.ui.binding.WebPageBinding;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.call_center.CallCenterActivity;
import me.co.talderia.cosmetics.ui.faq.FaqActivity;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.user.settings.ProfileSettingsActivity;
import me.co.talderia.cosmetics.ui.web.WebActivity;

/** J24 the profile tab and logging out; J28 the help it opens: FAQ, web pages, call center. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    /**
     * Tab 3 holds the profile only for a logged-in user, so each test logs in before building the
     * activity.
     */
    private static ProfileOptionsBinding profileTab(MainActivity main) {
        main.selectTab(3);
        TestBackend.idleFor(100);
        return ProfileOptionsBinding.bind(main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":3").requireView());
    }

    @Test
    public void aUserSeesTheirProfileAndLogsOut() {
        // A freshly registered user gives a known name and phone; the phone is returned so the
        // header can be checked with a leading plus.
        String phone = TestBackend.logInAsNewUser();
        // The token is kept so it can be put back after logout and tried against the server.
        String token = AppPreferences.instance.getToken();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileOptionsBinding profile = profileTab(main);
        TestBackend.waitUntil(() -> TestBackend.texts(main).contains("Nova Korisnica"));
        assertTrue(TestBackend.texts(main).contains("+" + phone));
        TestBackend.tap(profile.imageAvatar);
        assertEquals(ProfileSettingsActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        TestBackend.tap(profile.optionFive);
        // optionFive asks for confirmation in an AlertDialog, and the positive button confirms the
        // logout.
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Logging out finishes the main screen; the preferences are checked only after that.
        TestBackend.waitUntil(main::isFinishing);
        assertFalse(AppPreferences.instance.isLoggedIn());
        // Puts the old token back so call sends it; the reply must say Unauthorized, showing the
        // server no longer accepts the token after logout.
        AppPreferences.instance.saveUserToken(token);
        assertTrue(TestBackend.call("GET", "api/get_user_info", null).contains("Unauthorized"));
    }

    @Test
    public void theProfileOpensTheFaqTheAboutPageAndTheCallCenter() {
        TestBackend.logIn("38267000001", "test1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ProfileOptionsBinding profile = profileTab(main);
        TestBackend.tap(profile.optionFour);
        FaqActivity faq = TestBackend.next(main);
        // Robolectric's WebView shadow records the last URL loaded, which must be the pages base
        // URL followed by faq.
        assertEquals(ApiConfig.pagesUrl + "faq", Shadows.shadowOf(WebContentBinding.bind(TestBackend.content(faq)).webView).getLastLoadedUrl());

        TestBackend.tap(profile.optionOne);
        WebActivity about = TestBackend.next(main);
        // The about screen's title is the title_about_app string, and its WebView loads the app
        // page under the same base URL.
        assertTrue(TestBackend.texts(about).contains(about.getString(R.string.title_about_app)));
        assertEquals(ApiConfig.pagesUrl + "app", Shadows.shadowOf(WebPageBinding.bind(TestBackend.content(about)).webView).getLastLoadedUrl());

        TestBackend.tap(profile.optionThree);
        CallCenterActivity help = TestBackend.next(main);
        ButtonImageBinding page = ButtonImageBinding.bind(TestBackend.content(help));
        // The call center's texts come from the server, so the test waits for the email line
        // before tapping it.
        TestBackend.waitUntil(() -> page.titleTxt.getText().toString().equals("Pišite nam na podrska@shop.example"));
        TestBackend.tap(page.titleTxt);
        Intent mail = Shadows.shadowOf(help).getNextStartedActivity();
        // Tapping the email line must start ACTION_SENDTO with a mailto URI for that address.
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:podrska@shop.example", mail.getDataString());
        // The call button is found by the call_us string and must start an Intent with a tel URI.
        TestBackend.click(page.getRoot(), help.getString(R.string.call_us));
        assertEquals("tel:+38220000000", Shadows.shadowOf(help).getNextStartedActivity().getDataString());
    }
}
