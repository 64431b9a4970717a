/*
 * Drives the shopping-list screens end to end under Robolectric against the backend that
 * TestBackend starts. The lists page is reached through ItemListFragmentTest.tab2Page(1), and each
 * list screen is launched from the Intent that page started, by way of TestBackend.next. The
 * helpers name, rows and row act on an open FavoritesListDetailsActivity, and products reach a
 * list through AddToListFragmentTest.addToList before openList shows it. The first test logs in a
 * new user, while the second runs as a guest.
 */
package app.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.shoppinglist2.AddToListFragmentTest;
import app.ui.ItemListFragmentTest;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.favorites.details.FavoritesAdapter;
import me.co.talderia.cosmetics.ui.favorites.details.FavoritesListDetailsActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivityTest;

/** J7 shopping lists: the lists page (main tab 2, page 1) and a list's own screen. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesFragmentTest {

    /**
     * Runs before each test. TestBackend.server() starts the server on first use and reseeds its
     * data whenever the Robolectric application changes, so every test begins from the same data.
     */
    @Before
    public void backend() {
        TestBackend.server();
    }

    private static RecyclerView grid(Fragment lists) {
        return lists.requireView().findViewById(R.id.contentRecyclerView);
    }

    /** Opens the named list from the lists page of a new main screen. */
    public static FavoritesListDetailsActivity openList(String name) {
        Fragment lists = ItemListFragmentTest.tab2Page(1);
        // The page fills from the network, so the name is awaited before clicking; otherwise click
        // would scroll and search for up to 15 seconds.
        TestBackend.waitUntil(() -> TestBackend.texts(lists.requireView()).contains(name));
        TestBackend.click(lists.requireView(), name);
        return TestBackend.next(lists.requireActivity());
    }

    /** Types the name and presses Done, which creates or renames the list. */
    private static void name(FavoritesListDetailsActivity screen, String name) {
        EditText field = screen.findViewById(R.id.search_input);
        field.setText(name);
        // Fires the Done action on the field directly, so no keyboard or focus is needed.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static RecyclerView rows(FavoritesListDetailsActivity list) {
        return list.findViewById(R.id.recycler_related);
    }

    private static View row(RecyclerView list, int position) {
        // Idles 100 ms so the adapter's rows are bound. Unlike TestBackend.row, this neither
        // scrolls nor checks for null, so the position must already be on screen, or reading
        // itemView throws a NullPointerException.
        TestBackend.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aUserCreatesFillsEmptiesRenamesAndDeletesAList() {
        TestBackend.logInAsNewUser();
        Fragment lists = ItemListFragmentTest.tab2Page(1);
        // Waits for the page's two tiles. Tapping position 1 starts a
        // FavoritesListDetailsActivity, and naming the list there finishes that screen with
        // RESULT_OK.
        TestBackend.waitUntil(() -> grid(lists).getAdapter().getItemCount() == 2);
        TestBackend.tap(row(grid(lists), 1));
        FavoritesListDetailsActivity created = TestBackend.next(lists.requireActivity());
        name(created, "Putna lista");
        TestBackend.waitUntil(created::isFinishing);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(created).getResultCode());

        // Products 1031 and 1034 are added in that order, so row 0 below holds 1031. Once row 0 is
        // deleted, the single row left must be 1034, as the later assertion checks.
        AddToListFragmentTest.addToList(1031, "Putna lista");
        AddToListFragmentTest.addToList(1034, "Putna lista");
        FavoritesListDetailsActivity list = openList("Putna lista");
        TestBackend.waitUntil(() -> rows(list).getAdapter().getItemCount() == 2);
        TestBackend.tap(row(rows(list), 0).findViewById(R.id.relative_layout));
        // waitUntil polls the latest toast's text until it matches the cart-updated message.
        TestBackend.waitUntil(() -> list.getString(R.string.cart_updated_message).equals(ShadowToast.getTextOfLatestToast()));
        TestBackend.click(row(rows(list), 0), "Delete");
        TestBackend.waitUntil(() -> rows(list).getAdapter().getItemCount() == 1);
        name(list, "Nova lista");
        // Waits for RESULT_OK from the rename, not for the screen to finish.
        TestBackend.waitUntil(() -> Shadows.shadowOf(list).getResultCode() == Activity.RESULT_OK);

        // The stand-in kept the new name and the one product left; deleting the list removes it from the page.
        FavoritesListDetailsActivity renamed = openList("Nova lista");
        TestBackend.waitUntil(() -> rows(renamed).getAdapter().getItemCount() == 1);
        assertEquals(1034, ((FavoritesAdapter) rows(renamed).getAdapter()).itemAt(0).getDb_id());
        // The logo_image tap opens a confirming AlertDialog, and its positive button is expected
        // to finish the screen.
        TestBackend.tap(renamed.findViewById(R.id.logo_image));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        TestBackend.waitUntil(renamed::isFinishing);
        // A new tab2Page(1) loads the page again. Its count is two, as before the list was
        // created, and the deleted name no longer shows.
        Fragment after = ItemListFragmentTest.tab2Page(1);
        TestBackend.waitUntil(() -> grid(after).getAdapter().getItemCount() == 2);
        assertFalse(TestBackend.texts(after.requireView()).contains("Nova lista"));
    }

    @Test
    public void aGuestsOnlyTileLeadsToLoginAndABlankNameIsRefused() {
        Fragment lists = ItemListFragmentTest.tab2Page(1);
        // A guest's page holds a single tile, which is recognised by the hint on its caption.
        TestBackend.waitUntil(() -> grid(lists).getAdapter().getItemCount() == 1);
        assertEquals("New list", ((android.widget.TextView) row(grid(lists), 0).findViewById(R.id.text_caption)).getHint().toString());
        TestBackend.tap(row(grid(lists), 0));
        SingleItemActivityTest.assertSentToLogin(lists.requireActivity());

        // Built straight from an empty Intent, because a guest's only tile leads to login instead
        // of to this screen.
        FavoritesListDetailsActivity created = Robolectric.buildActivity(FavoritesListDetailsActivity.class, new Intent()).setup().get();
        // Three spaces count as a blank name. After 100 ms of idling, the field carries the
        // required-name error and the screen stays open.
        name(created, "   ");
        TestBackend.idleFor(100);
        EditText field = created.findViewById(R.id.search_input);
        assertEquals(created.getString(R.string.validation_name_require), String.valueOf(field.getError()));
        assertFalse(created.isFinishing());
    }
}
