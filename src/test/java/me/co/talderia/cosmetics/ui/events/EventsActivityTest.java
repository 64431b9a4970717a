/*
 * Follows a content list of the "trend" type into one entry and on to that entry's related
 * products. trend() opens the list, checks that it has its single row, taps it and waits for the
 * entry's text on the detail screen. addFirstProductToCart() waits for the three related products
 * and taps the first one. The test runs this path twice: as a guest the tap must send the user to
 * the main screen's last tab, and after a login it must put one article in the server cart, after
 * which the cart icon opens CartActivity.
 */
package me.co.talderia.cosmetics.ui.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.ui.binding.CardListItemBinding;
import app.ui.binding.CollapsingToolbarBinding;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.customViews.AddToCartLayout;
import me.co.talderia.cosmetics.ui.cart.main.CartActivity;
import me.co.talderia.cosmetics.ui.main.MainActivity;

/** J15: a list of one content type opens an entry with its text and products, which go to the cart (a guest to login). */
@RunWith(RobolectricTestRunner.class)
public class EventsActivityTest {

    @Before
    public void backend() {
        // Starts the test backend before each test.
        TestBackend.server();
    }

    /** The trends list, its entry opened, with its related products shown. */
    private static EventDetailsActivity trend() {
        // The EVENT_TYPE extra chooses which content type the list loads.
        EventsActivity list = Robolectric.buildActivity(EventsActivity.class, new Intent().putExtra("EVENT_TYPE", "trend")).setup().get();
        RecyclerView rows = CollapsingToolbarBinding.bind(TestBackend.content(list)).recyclerView;
        // The list loads asynchronously, and findViewHolderForAdapterPosition returns null until
        // row 0 is bound, so the test polls for it.
        TestBackend.waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The backend holds exactly one trend entry.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(TestBackend.texts(list).contains("Ljetna rutina"));
        TestBackend.tap(rows.findViewHolderForAdapterPosition(0).itemView);
        // The detail screen is the activity that the row tap started from the list.
        EventDetailsActivity details = TestBackend.next(list);
        TestBackend.waitUntil(() -> TestBackend.texts(details).contains("Tri koraka do zaštićene kože ovog ljeta."));
        return details;
    }

    private static void addFirstProductToCart(EventDetailsActivity details) {
        RecyclerView related = details.findViewById(R.id.recycler_related);
        TestBackend.waitUntil(() -> related.findViewHolderForAdapterPosition(0) != null);
        // The entry is expected to have exactly three related products.
        assertEquals(3, related.getAdapter().getItemCount());
        // Taps the first product's card container, which is the add-to-cart action.
        TestBackend.tap(CardListItemBinding.bind(related.findViewHolderForAdapterPosition(0).itemView).container);
    }

    @Test
    public void aGuestIsSentToLoginAndAUserPutsATrendsProductInTheCart() {
        EventDetailsActivity details = trend();
        addFirstProductToCart(details);
        // For a guest the tap starts an activity instead of adding the product, so the test reads
        // that intent.
        Intent login = Shadows.shadowOf(details).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // The intent must ask for tab 3. The default of 0 makes a missing extra fail the
        // assertion.
        assertEquals(3, login.getIntExtra("INTENT_MAIN_PAGE_TAB", 0));

        TestBackend.logInAsNewUser();
        // The list and entry are opened again after the login, because the screens above were set
        // up for a guest.
        EventDetailsActivity entry = trend();
        addFirstProductToCart(entry);
        // Polls the server's cart summary until it reports one article.
        TestBackend.waitUntil(() -> TestBackend.call("GET", "api/cart_meta", null).contains("\"articles_count\":1"));
        // the cart icon over the app bar opens the cart
        TestBackend.tap(((AddToCartLayout) TestBackend.first(entry.getWindow().getDecorView(), AddToCartLayout.class::isInstance)).getCartIcon());
        // The activity started by the cart icon must be the cart.
        assertEquals(CartActivity.class, TestBackend.next(entry).getClass());
    }
}
