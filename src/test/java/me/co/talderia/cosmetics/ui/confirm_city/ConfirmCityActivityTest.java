/*
 * Checks the city confirmation prompt against a backend that is started fresh before each test. As
 * a guest, launching the main screen must not open the prompt. The test then logs in, sets a city
 * through the API and removes the local confirmation flag, after which the main screen's next
 * started activity must be the confirmation screen. Confirming a different city there must change
 * the city on the server, and the main screen must stop asking.
 */
package me.co.talderia.cosmetics.ui.confirm_city;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.ui.binding.ItemCitySpinnerBinding;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.main.MainActivity;

/** J29: a logged-in user whose city is not confirmed confirms it once from the main screen; a guest is not asked. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmCityActivityTest {

    @Before
    public void backend() {
        // Starts the test backend before each test, so the logins and API calls below go to it.
        TestBackend.server();
    }

    /**
     * Builds and fully sets up a MainActivity and returns the class name of the activity it
     * started. It returns an empty string when nothing was started or the intent has no component,
     * so callers can compare it without a null check.
     */
    private static String startedByMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        return next == null || next.getComponent() == null ? "" : next.getComponent().getClassName();
    }

    @Test
    public void aUserConfirmsAnotherCityOnceAndAGuestIsNotAsked() {
        // No one is logged in yet, so a guest must not be sent to the confirmation screen.
        assertNotEquals(ConfirmCityActivity.class.getName(), startedByMain());
        TestBackend.logInAsNewUser();
        TestBackend.call("POST", "api/change_user_info", "{\"city\":\"ME-16\"}");
        // logged in by an app that did not yet keep the confirmation
        RuntimeEnvironment.getApplication().getSharedPreferences("COSMETICS_PREFS", 0).edit().remove("CITY_CONFIRMED").commit();
        // The user now has a city on the server but no local flag, so the main screen must open
        // the prompt.
        assertEquals(ConfirmCityActivity.class.getName(), startedByMain());

        ConfirmCityActivity confirm = Robolectric.buildActivity(ConfirmCityActivity.class).setup().get();
        ItemCitySpinnerBinding form = ItemCitySpinnerBinding.bind(TestBackend.content(confirm));
        // Waits until the spinner shows the city saved on the server before choosing another, so
        // the change starts from the loaded value.
        TestBackend.waitUntil(() -> form.citySpinner.getCityID().equals("ME-16"));
        form.citySpinner.selectCityById("ME-02");
        TestBackend.tap(form.confirmButton);
        TestBackend.waitUntil(confirm::isFinishing);
        // The server must now hold the city that was picked in the spinner.
        assertTrue(TestBackend.call("GET", "api/get_user_info", null).contains("\"city\":\"ME-02\""));
        // A new main screen must not ask again, so the confirmation is kept after a single answer.
        assertNotEquals(ConfirmCityActivity.class.getName(), startedByMain());
    }
}
