/*
 * Tests the main screen: what the last tab holds for a guest and for a logged-in user, where the
 * card button leads, and how VIEW intents carrying web URLs are routed. A fresh MainActivity is
 * built after each login, so every screen is set up with the login state of that moment. A web
 * link is checked either by the next activity it started or by the pager tab it selected.
 */
package me.co.talderia.cosmetics.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.AppPreferences;
import app.profile.ProfileFragment;
import login.LoginFragment;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.beauty_friend._bf.BFActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;

/** J2 main screen (tabs, loyalty-card footer) and J23 web links into the app. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void backend() {
        // Starts the test backend before each test.
        TestBackend.server();
    }

    /**
     * Runs the activity through setup, which takes it from create to resume, using the given
     * intent.
     */
    private static MainActivity launch(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The fragment the pager shows at a tab (FragmentPagerAdapter tags them by position). */
    private static Fragment tab(MainActivity main, int position) {
        // Selects the tab, then idles for 100 ms so the pager can attach the fragment before it is
        // looked up. The tag follows FragmentPagerAdapter's "android:switcher:<pager
        // id>:<position>" form, so position 3 ends in ":3". The lookup returns null if the
        // fragment was never added.
        main.selectTab(position);
        TestBackend.idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    @Test
    public void theLastTabIsLoginForAGuestAndTheProfileForAUser() {
        MainActivity guest = launch(new Intent());
        // For a guest, tab 3 holds the login fragment.
        assertTrue(tab(guest, 3) instanceof LoginFragment);
        TestBackend.logIn("38267000001", "test1234");
        MainActivity user = launch(new Intent());
        assertTrue(tab(user, 3) instanceof ProfileFragment);
    }

    @Test
    public void theCardButtonShowsTheUsersCardsAndSendsAGuestToLogin() {
        MainActivity guest = launch(new Intent());
        // For a guest, the card button moves the pager to tab 3 instead of showing cards.
        TestBackend.tap(guest.findViewById(R.id.backButton));
        assertEquals(3, ((ViewPager) guest.findViewById(R.id.pager)).getCurrentItem());

        TestBackend.logIn("38267000001", "test1234");
        MainActivity user = launch(new Intent());
        // Waits until the user's cards are stored in AppPreferences, so the footer has a card to
        // show when the button is tapped.
        TestBackend.waitUntil(() -> AppPreferences.instance.getCards().length > 0);
        TestBackend.tap(user.findViewById(R.id.backButton));
        // For a logged-in user, the same button shows the footer.
        assertEquals(View.VISIBLE, user.findViewById(R.id.footer).getVisibility());
        // The card's number is drawn as its EAN-13 barcode
        TestBackend.waitUntil(() -> user.findViewById(R.id.image_first) != null && ((ImageView) user.findViewById(R.id.image_first)).getDrawable() != null);
    }

    @Test
    public void webLinksOpenTheScreensTheyName() {
        // The numeric last segment of the product path must arrive as the ITEM_DB_ID extra, here
        // 1001.
        MainActivity product = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cosmetics.example/products/1001")));
        Intent opened = Shadows.shadowOf(product).getNextStartedActivity();
        assertEquals(SingleItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1001, opened.getIntExtra("ITEM_DB_ID", 0));

        MainActivity bf = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cosmetics.example/beauty-friend")));
        // The beauty-friend path starts BFActivity.
        assertEquals(BFActivity.class.getName(), Shadows.shadowOf(bf).getNextStartedActivity().getComponent().getClassName());

        MainActivity stores = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("https://cosmetics.example/locations")));
        // The locations link starts no activity but switches the pager. Idling 300 ms lets the
        // switch finish before getCurrentItem is read, which must return 1.
        TestBackend.idleFor(300);
        assertEquals(1, ((ViewPager) stores.findViewById(R.id.pager)).getCurrentItem());
    }
}
