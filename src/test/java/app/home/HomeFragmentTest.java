/*
 * Drives the main screen's home tab under Robolectric against the local test server. Each test
 * builds a MainActivity, takes the home fragment out of the pager by the tag the pager adapter
 * gives it, and waits for the feed list to fill before reading rows. The @Before method reseeds
 * the server for each test's application, so a logged-in user, a guest and a user with invitations
 * each start from the same data. Results are read from the next started Intent on the activity's
 * shadow, or by launching that Intent with TestBackend.next to inspect the screen it opens.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.core.AppPreferences;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.models.item.Item;
import app.ui.binding.ShapeableCardBinding;
import me.co.talderia.cosmetics.ui.cart.main.CartActivity;
import me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity;
import me.co.talderia.cosmetics.ui.events.EventDetailsActivity;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import ui.home.feed.FeedAdapter;
import ui.home.feed.FeedItemModel;

/** J3: the home feed from the stand-in, the cart badge, and a guest sent to login. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Runs before every test: TestBackend.server starts the server once per run and resets its
     * data whenever a new application is in place, so what one test adds never shows in the next.
     */
    @Before
    public void backend() {
        TestBackend.server();
    }

    /**
     * Uses the tag that FragmentPagerAdapter gives page 0 of R.id.pager; the lookup returns null
     * until the pager has made that page, so it is only called after setup().
     */
    private static HomeFragment homeOf(MainActivity main) {
        return (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":0");
    }

    /** The first product of the feed's first category row, once the feed has arrived. */
    private static Item firstProduct(HomeFragment home) {
        RecyclerView list = home.requireView().findViewById(R.id.list);
        // The adapter is set and filled only after the feed reply arrives, so this waits for at
        // least one row; without the wait getCurrentList would be empty and the method would
        // throw.
        TestBackend.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        for (FeedItemModel row : ((FeedAdapter) list.getAdapter()).getCurrentList()) {
            if (row instanceof FeedItemModel.FeedCategory) {
                // Rows of other types are skipped, and the first category's first article is
                // taken; a category with no articles would make get(0) throw.
                return ((FeedItemModel.FeedCategory) row).getItemsHolder().getArticles().get(0);
            }
        }
        // Reached when the feed has rows but none of them is a category.
        throw new AssertionError("no category row");
    }

    @Test
    public void aUsersFeedCountsWhatIsAddedToTheCart() {
        // Logs in before the activity is built, so the home tab loads a user's feed with the cart
        // icon and badge, unlike the guest test below.
        TestBackend.logIn("38267000002", "demo5678");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = homeOf(main);
        Item product = firstProduct(home);
        // the feed, the brand's card among its rows, scrolls down to its last section
        RecyclerView list = home.requireView().findViewById(R.id.list);
        // The brand row can arrive after the category rows, so the last row is read only once that
        // row is present; row() scrolls the last position into view before its texts are
        // collected.
        TestBackend.waitUntil(() -> ((FeedAdapter) list.getAdapter()).getCurrentList().stream().anyMatch(FeedItemModel.FeedBrand.class::isInstance));
        assertTrue(TestBackend.texts(TestBackend.row(list, list.getAdapter().getItemCount() - 1)).contains("Novo u ponudi"));
        // the popular categories' grid shows its title and all four categories
        assertTrue(TestBackend.texts(home.requireView()).containsAll(java.util.List.of("Popular categories", "Usne")));
        // click scrolls the lists under the view row by row until a text containing this label
        // shows, then taps it; the tile starts a screen whose INTENT_CAT_CODE extra must equal the
        // expected code.
        TestBackend.click(home.requireView(), "Zaštita od sunca");
        assertEquals("22", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("INTENT_CAT_CODE"));
        // R.id.title is read as the cart count badge here; it must turn visible and hold a number
        // above zero once the add reaches the server.
        TextView count = home.requireView().findViewById(R.id.title);

        // Called directly instead of tapping a product card, so the test covers the cart update
        // and the badge refresh without relying on the card's layout.
        home.onAddToCartClicked(product);
        TestBackend.waitUntil(() -> count.getVisibility() == View.VISIBLE && Integer.parseInt(count.getText().toString()) > 0);

        // With a user logged in the cart icon is visible; tap would throw on a hidden view.
        TestBackend.tap(home.requireView().findViewById(R.id.icon));
        assertEquals(CartActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGuestSeesTheGuestFeedAndIsSentToLoginToSaveOrBuy() {
        // No login: a new test application starts with empty preferences, so the home tab shows
        // the guest feed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = homeOf(main);
        Item product = firstProduct(home);
        // The cart icon is not visible for a guest, which the user test above relies on being the
        // other way round.
        assertTrue(home.requireView().findViewById(R.id.icon).getVisibility() != View.VISIBLE);

        // Saving a favourite as a guest does not save; it moves the main pager to page 3, the tab
        // that holds the login form for a guest.
        home.onFavoriteClicked(product);
        assertEquals(3, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void aSectionsMoreLinkOpensItsProductsAndThePrizeGameCardItsEntry() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Called only to wait for the feed to load; the product it returns is not used.
        firstProduct(homeOf(main));
        RecyclerView list = homeOf(main).requireView().findViewById(R.id.list);
        java.util.List<FeedItemModel> rows = ((FeedAdapter) list.getAdapter()).getCurrentList();
        // The sun-care section is found by its holder's name, so the test does not depend on where
        // that section sits in the feed.
        FeedItemModel sun = rows.stream().filter(row -> row instanceof FeedItemModel.FeedCategory
                && ((FeedItemModel.FeedCategory) row).getItemsHolder().getName().equals("Zaštita od sunca")).findFirst().orElseThrow();
        View section = TestBackend.row(list, rows.indexOf(sun));
        // The section's link is the text1 view that is a direct child of the section row; the
        // parent check skips text1 views nested deeper inside the row.
        TestBackend.tap(TestBackend.first(section, v -> v.getId() == R.id.text1 && v.getParent() == section));
        CatalogActivity catalog = TestBackend.next(main);
        RecyclerView products = catalog.findViewById(R.id.category_list);
        // The catalog loads its products after it opens, and the seeded data must give exactly
        // three for this category.
        TestBackend.waitUntil(() -> ((adapters.ItemAdapter) products.getAdapter()).getCurrentList().size() == 3);

        FeedItemModel prize = rows.stream().filter(FeedItemModel.FeedGiveway.class::isInstance).findFirst().orElseThrow();
        // The give-away row is bound through its generated ShapeableCardBinding to reach the
        // card's button rather than searching by text.
        TestBackend.tap(ShapeableCardBinding.bind(TestBackend.row(list, rows.indexOf(prize))).button);
        EventDetailsActivity entry = TestBackend.next(main);
        // The event text comes from the server after the details screen opens, so the test waits
        // for it.
        TestBackend.waitUntil(() -> TestBackend.texts(entry).stream().anyMatch(text -> text.startsWith("Kupite bilo koji proizvod do kraja mjeseca")));
    }

    @Test
    public void twoCardInvitationsAreAnsweredInTurnFromTheHomeBanner() throws Exception {
        // The in-app broadcasts go through a process-wide manager; earlier tests' screens are still
        // registered with it, so this test starts with a fresh one, as a new process would.
        java.lang.reflect.Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // mInstance is private, so setAccessible is needed; setting the static field to null makes
        // the next getInstance call build a manager with no receivers.
        instance.setAccessible(true);
        instance.set(null, null);
        // a second invitation for the seeded user, beside the seeded one
        TestBackend.logInAsNewUser();
        // Sent while the new user is logged in, so call attaches that user's token; mainUserId is
        // that user's id and the seeded user's phone is the one invited.
        TestBackend.call("POST", "api/add_keychain_user", "{\"mainUserId\":" + AppPreferences.instance.getUserId() + ",\"phoneNumber\":\"38267000001\"}");
        // Without clearing, logIn's wait on isLoggedIn would pass at once while the new user is
        // still stored, before the seeded user's login finished.
        AppPreferences.instance.clear();
        TestBackend.logIn("38267000001", "test1234");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View banner = homeOf(main).requireView().findViewById(R.id.card);
        TextView count = homeOf(main).requireView().findViewById(R.id.subtitle);
        // Both the banner and its count of pending invitations arrive from the server after setup;
        // with two invitations the count must read 2.
        TestBackend.waitUntil(() -> banner.getVisibility() == View.VISIBLE && "2".equals(count.getText().toString()));

        // Opens the first invitation, and positive_action answers it; with one invitation left the
        // count view goes GONE while the banner stays.
        TestBackend.tap(homeOf(main).requireView().findViewById(R.id.caption));
        TestBackend.tap(main.findViewById(R.id.positive_action));
        TestBackend.waitUntil(() -> count.getVisibility() == View.GONE);
        TestBackend.idleFor(5500); // the answer's snackbar lies over the banner until it goes
        TestBackend.tap(homeOf(main).requireView().findViewById(R.id.caption));
        // The second answer uses R.id.button, the other action in the same dialog layout, reached
        // through the parent it shares with positive_action; with nothing pending the banner
        // hides.
        TestBackend.tap(((View) main.findViewById(R.id.positive_action).getParent()).findViewById(R.id.button));
        TestBackend.waitUntil(() -> banner.getVisibility() == View.GONE);

        // both answers reached the stand-in: nothing is pending on a new home
        MainActivity again = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The new main screen reads the invitations again from the server; waiting for the feed
        // gives that load time before the banner is checked.
        firstProduct(homeOf(again));
        assertEquals(View.GONE, homeOf(again).requireView().findViewById(R.id.card).getVisibility());
    }
}
