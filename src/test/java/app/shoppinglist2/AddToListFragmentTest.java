/*
 * Tests adding a product to a shopping list from the bottom sheet on its product page, against the
 * local test server. openSheet saves the product first when the page's list arrow is hidden, since
 * the arrow only appears once the save goes through, then taps the arrow and returns the sheet's
 * view. waitUntilAdded waits for the sheet to close and the success text to show, and the public
 * addToList chains the two so other tests can put a product on a named list.
 */
package app.shoppinglist2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.favorites.FavoritesFragmentTest;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.favorites.details.FavoritesListDetailsActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivityTest;

/** J8: adding a product to a shopping list from its page. */
@RunWith(RobolectricTestRunner.class)
public class AddToListFragmentTest {

    @Before
    public void backend() {
        TestBackend.server();
    }

    /** Saves the product on its page if it is not saved yet, then opens the page's list sheet. */
    private static View openSheet(SingleItemActivity page) {
        if (page.findViewById(R.id.categoryRightArrow).getVisibility() != View.VISIBLE) {
            TestBackend.tap(page.findViewById(R.id.wishLis));
            // Saving goes through the server, so the arrow shows only after the reply.
            TestBackend.waitUntil(() -> page.findViewById(R.id.categoryRightArrow).getVisibility() == View.VISIBLE);
        }
        TestBackend.tap(page.findViewById(R.id.categoryRightArrow));
        return SingleItemActivityTest.sheet(page, AddToListFragment.class);
    }

    /**
     * Both checks are needed: the sheet leaving the fragment manager alone could be a dismissal,
     * so the success text confirms the add went through.
     */
    private static void waitUntilAdded(SingleItemActivity page) {
        // the sheet closes and the page then says so
        TestBackend.waitUntil(() -> page.getSupportFragmentManager().getFragments().stream().noneMatch(AddToListFragment.class::isInstance)
                && TestBackend.texts(page).contains(page.getString(R.string.msg_success)));
    }

    /** Adds the product to the named list through the sheet of its page, as a user does. */
    public static void addToList(int productId, String listName) {
        // Opens a new page for the product each time, so the helper can be called more than once
        // in a test.
        SingleItemActivity page = SingleItemActivityTest.open(productId);
        TestBackend.click(openSheet(page), listName);
        waitUntilAdded(page);
    }

    @Test
    public void aListMadeInTheSheetReceivesTheProduct() {
        // A new user has only the default list, whose name the sheet must show before a new list
        // is made.
        TestBackend.logInAsNewUser();
        SingleItemActivity page = SingleItemActivityTest.open(1001);
        View sheet = openSheet(page);
        assertTrue(TestBackend.texts(sheet).contains("Omiljeni proizvodi"));
        // image_left opens the new-list form inside the sheet; the name goes into search_edit_text
        // and subtitle_text confirms it.
        TestBackend.tap(sheet.findViewById(R.id.image_left));
        ((EditText) sheet.findViewById(R.id.search_edit_text)).setText("Za poklon");
        TestBackend.tap(sheet.findViewById(R.id.subtitle_text));
        waitUntilAdded(page);

        // FavoritesFragmentTest.openList opens the named list's details, where the product's name
        // must appear among the rows.
        FavoritesListDetailsActivity list = FavoritesFragmentTest.openList("Za poklon");
        TestBackend.waitUntil(() -> TestBackend.texts(list).stream().anyMatch(t -> t.contains("Hidratantna dnevna krema")));
    }

    @Test
    public void theSheetShownAgainAfterTheScreenIsRecreatedAddsTheProduct() {
        TestBackend.logInAsNewUser();
        // The list is made on the server before the page opens, so the sheet can offer it
        // directly.
        TestBackend.call("POST", "api/add_shopping_list", "{\"name\":\"Za poklon\"}");
        ActivityController<SingleItemActivity> screen = Robolectric.buildActivity(SingleItemActivity.class, new Intent().putExtra("ITEM_DB_ID", 1001)).setup();
        // Waits for the product name so the page has its data before the sheet is opened.
        TestBackend.waitUntil(() -> ((TextView) screen.get().findViewById(R.id.productName)).length() > 0);
        openSheet(screen.get());
        // recreate() destroys and rebuilds the activity as a configuration change would; the sheet
        // shown on the new page must still add the product.
        SingleItemActivity page = screen.recreate().get();
        TestBackend.click(SingleItemActivityTest.sheet(page, AddToListFragment.class), "Za poklon");
        waitUntilAdded(page);

        FavoritesListDetailsActivity list = FavoritesFragmentTest.openList("Za poklon");
        TestBackend.waitUntil(() -> TestBackend.texts(list).stream().anyMatch(t -> t.contains("Hidratantna dnevna krema")));
    }

    @Test
    public void aBlankListNameIsRefusedInTheSheet() {
        TestBackend.logInAsNewUser();
        SingleItemActivity page = SingleItemActivityTest.open(1004);
        View sheet = openSheet(page);
        TestBackend.tap(sheet.findViewById(R.id.image_left));
        EditText name = sheet.findViewById(R.id.search_edit_text);
        // Only spaces, so the name counts as blank and must be refused.
        name.setText("  ");
        TestBackend.tap(sheet.findViewById(R.id.subtitle_text));
        // Lets the validation run before the field error and the toast are read.
        TestBackend.idleFor(100);
        // getError returns a CharSequence; String.valueOf turns it into text, giving "null" when
        // no error was set, which fails the comparison.
        assertEquals(page.getString(R.string.error_list_name), String.valueOf(name.getError()));
        assertEquals(page.getString(R.string.error_check_highlighted_fields), ShadowToast.getTextOfLatestToast());
    }
}
