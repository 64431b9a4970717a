/*
 * Tests the favourite products page inside main tab 2 against the local test server. tab2Page
 * selects tab 2, switches its inner pager to the shopping lists page when asked for page 1, and
 * returns the child fragment by the tag the inner pager adapter gives it; the public overload
 * builds its own MainActivity so other tests can reuse it. One test follows a logged-in user's
 * saved product into the list, to its page and into the cart; the other checks that a guest's
 * empty state leads to the catalog.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.catalog.main.CatalogActivity;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivityTest;

/** J6 favourite products: main tab 2, page 0. */
@RunWith(RobolectricTestRunner.class)
public class ItemListFragmentTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    /** Page {@code page} of main tab 2 of a new main screen. */
    public static Fragment tab2Page(int page) {
        return tab2Page(Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get(), page);
    }

    /**
     * Page 0 is favourite products and page 1 shopping lists; only page 1 needs the tab click, and
     * any other value looks up a page the inner pager has already made.
     */
    private static Fragment tab2Page(MainActivity main, int page) {
        main.selectTab(2);
        TestBackend.idleFor(100);
        Fragment tabs = main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":2");
        if (page == 1) {
            TestBackend.click(tabs.requireView(), "Shopping lists");
            // Robolectric draws no frames, so settle finishes the pager's slide; without it the
            // target page may not be in place yet.
            TestBackend.settle(tabs.requireView().findViewById(R.id.content_pager));
        }
        TestBackend.idleFor(500);
        // The inner pager's fragments belong to the tab fragment's child fragment manager, not to
        // the activity's.
        return tabs.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.content_pager + ":" + page);
    }

    @Test
    public void aProductSavedOnItsPageIsListedOpensAndGoesToTheCart() {
        TestBackend.logInAsNewUser();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Fragment favourites = tab2Page(main.get(), 0);
        View page = favourites.requireView();
        View empty = page.findViewById(R.id.includeLayout);
        // A new user has no favourites, so the empty-state layout must show first.
        TestBackend.waitUntil(empty::isShown);

        // The main screen is paused while another product page is used and resumed afterwards; the
        // wait that follows expects the page to show the new count.
        main.pause();
        SingleItemActivity product = SingleItemActivityTest.open(1013);
        TestBackend.tap(product.findViewById(R.id.wishLis));
        TestBackend.waitUntil(() -> product.findViewById(R.id.categoryRightArrow).getVisibility() == View.VISIBLE);
        main.resume();
        // favorites_title is formatted with the count, 1 here after a single save.
        TestBackend.waitUntil(() -> TestBackend.texts(page).contains(favourites.getString(R.string.favorites_title, 1)));
        assertFalse(empty.isShown());
        assertTrue(TestBackend.texts(page).stream().anyMatch(t -> t.contains("za svaki dan 250 ml")));
        // findViewHolderForAdapterPosition returns null when row 0 is not laid out; the wait for
        // the count above ensures the list has loaded.
        View row = ((RecyclerView) page.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        TestBackend.tap(row);
        Intent opened = Shadows.shadowOf(favourites.requireActivity()).getNextStartedActivity();
        assertEquals(SingleItemActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1013, opened.getIntExtra("ITEM_DB_ID", 0));

        // click finds the Add to cart text inside the row and taps it.
        TestBackend.click(row, "Add to cart");
        TestBackend.waitUntil(() -> favourites.getString(R.string.cart_updated_message).equals(ShadowToast.getTextOfLatestToast()));
        SingleItemActivity again = SingleItemActivityTest.open(1013);
        // Reopening the product page shows its cart quantity, which must be 1 after one add.
        TestBackend.waitUntil(() -> "1".equals(((TextView) again.findViewById(R.id.buyText)).getText().toString()));
    }

    @Test
    public void aGuestSeesTheEmptyStateThatLeadsToTheCatalog() {
        // No login, so the page shows the guest empty state, whose action carries the
        // title_settings text.
        Fragment favourites = tab2Page(0);
        View page = favourites.requireView();
        String settings = favourites.getString(R.string.title_settings);
        TestBackend.waitUntil(() -> TestBackend.texts(page).contains(settings));
        TestBackend.click(page, settings);
        Intent opened = Shadows.shadowOf(favourites.requireActivity()).getNextStartedActivity();
        assertEquals(CatalogActivity.class.getName(), opened.getComponent().getClassName());
    }
}
