/*
 * Launches StartActivity and follows the screen it starts after the splash, checking where each
 * login and onboarding state leads. afterSplash calls TestBackend.idleFor(600) before
 * TestBackend.next, so the splash must start its next screen within that idle time.
 */
package me.co.talderia.cosmetics.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.onBoarding.OnBoardingActivity;

/** J0/J1: the launcher routes by login state; onboarding is shown once and leads into the app. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    private Activity afterSplash() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestBackend.idleFor(600);
        return TestBackend.next(splash);
    }

    @Test
    public void aNewGuestSeesOnboardingThenTheMainScreen() {
        Activity onboarding = afterSplash();
        assertEquals(OnBoardingActivity.class, onboarding.getClass());
        android.view.View start = onboarding.findViewById(me.co.talderia.cosmetics.R.id.pager_button);
        // The start button is INVISIBLE on the first onboarding page; the pager is then moved to
        // index 2 before Continue is tapped.
        assertEquals(android.view.View.INVISIBLE, start.getVisibility());
        ((androidx.viewpager.widget.ViewPager) onboarding.findViewById(me.co.talderia.cosmetics.R.id.content_pager)).setCurrentItem(2);
        TestBackend.click(TestBackend.content(onboarding), "Continue");
        // The tap must store the onboarding flag; the second test relies on the same flag by
        // setting it with markOnBoardingComplete before launch.
        assertTrue(AppPreferences.instance.isOnboardingDone());
        assertEquals(MainActivity.class, TestBackend.next(onboarding).getClass());
    }

    @Test
    public void aGuestWhoSawOnboardingGoesStraightToTheMainScreen() {
        // With the flag set before launch, the splash skips onboarding.
        AppPreferences.instance.markOnBoardingComplete();
        assertEquals(MainActivity.class, afterSplash().getClass());
    }

    @Test
    public void aLoggedInUserReachesTheHomeFeedFromTheBackend() {
        TestBackend.logIn("38267000001", "test1234");
        Activity main = afterSplash();
        assertEquals(MainActivity.class, main.getClass());
        // The wait ends when any collected text contains "Demo", which is taken as the home feed
        // having loaded.
        TestBackend.waitUntil(() -> TestBackend.texts(main).stream().anyMatch(t -> t.contains("Demo")));
    }
}
