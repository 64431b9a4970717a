/*
 * Drives the product page under Robolectric against the backend that TestBackend.server() prepares
 * before each test. open builds the page from an Intent carrying ITEM_DB_ID and returns only after
 * the product name is filled, so later checks see loaded data. The helpers sheet and
 * assertSentToLogin are public static, so code outside this class can call them. Each test calls
 * its login helpers before it opens the pages that need a user.
 */
package me.co.talderia.cosmetics.ui.singleItem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

import app.cosmetics.ui.CosmeticsBottomSheet;
import app.label.ItemLabelFragment;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.singleItem.variants.VariantsActivity;

/** J5 product page: quantity and add to cart, a guest sent to login, stock and errors, label, discount and variant screens. */
@RunWith(RobolectricTestRunner.class)
public class SingleItemActivityTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    /** The page of a product, as any product tile opens it, once the product has arrived. */
    public static SingleItemActivity open(int productId) {
        // setup() takes the activity through create, start and resume, so loading has begun when
        // get() returns; the product id travels in the ITEM_DB_ID extra.
        SingleItemActivity page = Robolectric.buildActivity(SingleItemActivity.class, new Intent().putExtra("ITEM_DB_ID", productId)).setup().get();
        // A non-empty product name is taken as the sign that the product arrived; without this
        // wait, checks on other views could run against the empty layout.
        TestBackend.waitUntil(() -> text(page, R.id.productName).length() > 0);
        return page;
    }

    private static String text(Activity screen, int id) {
        // The cast throws ClassCastException if the id belongs to a view that is not a TextView,
        // and a missing id gives a NullPointerException.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean shows(View root, String text) {
        // Uses a substring match over every text collected under root, so a label holding more
        // than the given words still counts.
        return TestBackend.texts(root).stream().anyMatch(t -> t.contains(text));
    }

    /** The bottom sheet of the given kind the page shows now. */
    public static View sheet(SingleItemActivity page, Class<? extends Fragment> kind) {
        // The wait comes first so that findFirst() below has a match to get(); without it, get()
        // would throw NoSuchElementException if the sheet were not yet attached.
        TestBackend.waitUntil(() -> page.getSupportFragmentManager().getFragments().stream().anyMatch(kind::isInstance));
        // requireView throws IllegalStateException if the matched fragment has no view yet.
        return page.getSupportFragmentManager().getFragments().stream().filter(kind::isInstance).findFirst().get().requireView();
    }

    /** The screen sent the guest to the login tab of the main screen. */
    public static void assertSentToLogin(Activity screen) {
        // getNextStartedActivity consumes the recorded Intent, so a second call in the same test
        // checks the next started screen and not this one again.
        Intent login = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), login.getComponent().getClassName());
        // The default 0 passed to getIntExtra makes an Intent without the tab extra fail this
        // check.
        assertEquals(3, login.getIntExtra("INTENT_MAIN_PAGE_TAB", 0));
    }

    @Test
    public void aUserAddsTheChosenQuantityUpToTheStockToTheCart() {
        TestBackend.logInAsNewUser();
        SingleItemActivity page = open(1003);
        assertTrue(text(page, R.id.productName).contains("Krema za lice sa SPF 30"));
        // After one tap on textView16, the quantity in textView17 reads 2.
        TestBackend.tap(page.findViewById(R.id.textView16));
        assertEquals("2", text(page, R.id.textView17));
        // A second tap leaves the quantity at 2 and shows quantity_not_available, so this step
        // depends on product 1003 allowing two pieces but not three.
        TestBackend.tap(page.findViewById(R.id.textView16));
        assertEquals("2", text(page, R.id.textView17));
        assertEquals(page.getString(R.string.quantity_not_available), ShadowToast.getTextOfLatestToast());

        TestBackend.click(page.findViewById(R.id.linearLayout), "Add to cart");
        // The toast check is repeated through waitUntil because the add-to-cart result comes after
        // the click.
        TestBackend.waitUntil(() -> page.getString(R.string.product_added_to_cart).equals(ShadowToast.getTextOfLatestToast()));
        // buyText reads 1 after a quantity of 2 was added, so it does not show the added quantity.
        TestBackend.waitUntil(() -> "1".equals(text(page, R.id.buyText)));
        // A new page of the product reads the cart back from the stand-in.
        SingleItemActivity again = open(1003);
        // Both the text and VISIBLE are required, so a page that has the count but keeps the badge
        // hidden fails.
        TestBackend.waitUntil(() -> "1".equals(text(again, R.id.buyText)) && again.findViewById(R.id.buyText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aGuestIsSentToLoginAnEmptyStockHidesBuyingAndAnUnknownProductShowsTheError() {
        // No login happens before this page, so it is opened as a guest.
        SingleItemActivity guest = open(1001);
        assertTrue(text(guest, R.id.textView).contains("2"));
        // The buy button and wishLis must each redirect the guest; each assertSentToLogin consumes
        // one started Intent.
        TestBackend.tap(guest.findViewById(R.id.button));
        assertSentToLogin(guest);
        TestBackend.tap(guest.findViewById(R.id.wishLis));
        assertSentToLogin(guest);

        TestBackend.logIn("38267000001", "test1234");
        SingleItemActivity empty = open(1006);
        // For product 1006 the buying row is GONE and itemInStockLayout shows out_of_stock
        // instead.
        assertEquals(View.GONE, empty.findViewById(R.id.linearLayout).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.itemInStockLayout).getVisibility());
        assertEquals(empty.getString(R.string.out_of_stock), text(empty, R.id.outOfStock));

        // Built directly instead of through open, because open waits for a product name, and an
        // unknown id never gets one.
        SingleItemActivity unknown = Robolectric.buildActivity(SingleItemActivity.class, new Intent().putExtra("ITEM_DB_ID", 999999)).setup().get();
        // Matches one collected text exactly, unlike the substring match in shows.
        TestBackend.waitUntil(() -> TestBackend.texts(unknown).contains("Proizvod ne postoji."));
    }

    @Test
    public void labelAndDiscountSheetsExplainAndAChosenVariantIsLoaded() {
        SingleItemActivity page = open(1019);
        TestBackend.click(page.findViewById(R.id.featureWrapper), "Special properties");
        assertTrue(shows(sheet(page, ItemLabelFragment.class), "Vegan - bez sastojaka"));
        TestBackend.click(page.findViewById(R.id.reviewsWrapper), "Discounts for this product");
        View discounts = sheet(page, CosmeticsBottomSheet.class);
        // The discount text is awaited inside the sheet, while the label text above is checked as
        // soon as sheet() returns.
        TestBackend.waitUntil(() -> shows(discounts, "Snižene cijene za ograničeno vrijeme."));

        RecyclerView variants = page.findViewById(R.id.workoutsRecycler);
        TestBackend.tap(TestBackend.row(variants, 0));
        VariantsActivity choice = TestBackend.next(page);
        // The variants screen must carry the page's product id 1019 in the same ITEM_DB_ID extra.
        assertEquals(1019, choice.getIntent().getIntExtra("ITEM_DB_ID", 0));
        TestBackend.waitUntil(() -> TestBackend.texts(choice).contains("Crvena"));
        TestBackend.click(choice.getWindow().getDecorView(), "Roze");
        TestBackend.returnResult(page, choice);
        // A product name containing "roze" after the result returns shows that the variant picked
        // as "Roze" was loaded into the page.
        TestBackend.waitUntil(() -> text(page, R.id.productName).contains("roze"));
    }
}
