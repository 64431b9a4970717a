/*
 * Tests the loyalty-card list: the order of the cards, reordering by drag with the order kept on
 * the server, a card's detail screen with its title, points, transactions and members, and
 * renaming a card. cards(count) builds a fresh list and waits until the adapter holds exactly
 * count rows. names() reads each row's label in position order. drag() calls the adapter's move
 * and drag-finished hooks directly, with no touch gesture, and uses the order in the server's
 * get_cards response to show that the new order is sent only when the drag ends.
 */
package me.co.talderia.cosmetics.ui.myBfCards.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.myBfCards.details.CardDetailsActivity;
import me.co.talderia.cosmetics.ui.myBfCards.editCard.EditCardActivity;

/** J20: the user's loyalty cards in their order, a card's transactions and keychain members, renaming a card. */
@RunWith(RobolectricTestRunner.class)
public class MyCardsActivityTest {

    /**
     * Waits for the exact count, so the name checks that follow see the fully loaded list.
     */
    private static MyCardsActivity cards(int count) {
        MyCardsActivity cards = Robolectric.buildActivity(MyCardsActivity.class).setup().get();
        TestBackend.waitUntil(() -> list(cards).getAdapter() != null && list(cards).getAdapter().getItemCount() == count);
        return cards;
    }

    private static RecyclerView list(MyCardsActivity cards) {
        return cards.findViewById(R.id.linear_recycler_recycler_view);
    }

    private static List<String> names(MyCardsActivity cards) {
        List<String> names = new ArrayList<>();
        // Collects the labelView text of every row, from position 0 to the adapter's item count.
        for (int i = 0; i < list(cards).getAdapter().getItemCount(); i++) {
            names.add(((TextView) TestBackend.row(list(cards), i).findViewById(R.id.labelView)).getText().toString());
        }
        return names;
    }

    /** Drags a card to another place, as the drag handle reports it, and waits until the stand-in keeps the order. */
    private static void drag(MyCardsActivity cards, int from, int to, String first, String second) {
        CardListAdapter adapter = (CardListAdapter) list(cards).getAdapter();
        // A move alone stands for the middle of a drag.
        adapter.onItemMoved(from, to);
        // Waits 500 ms of wall-clock time, giving any request sent by the move time to arrive
        // before the server is read.
        long until = System.currentTimeMillis() + 500;
        TestBackend.waitUntil(() -> System.currentTimeMillis() > until);
        String during = TestBackend.call("GET", "api/get_cards", null);
        // first is the card expected to lead after the drag. While dragging, the server must still
        // list it after second, which is the old order.
        assertTrue("the order is sent once the drag ends", during.indexOf(first) > during.indexOf(second));
        // Ending the drag sends the order, and the test polls until the server lists first ahead
        // of second.
        adapter.onDragFinished();
        TestBackend.waitUntil(() -> {
            String kept = TestBackend.call("GET", "api/get_cards", null);
            return kept.indexOf(first) < kept.indexOf(second);
        });
    }

    @Test
    public void aUserReordersTheirCardsAndSeesACardsTransactionsAndMembers() {
        TestBackend.logIn("38267000001", "test1234");
        MyCardsActivity cards = cards(2);
        assertEquals(List.of("Moja kartica", "Jelena Primjer"), names(cards));
        // The bottom of row 1 lies within the list's height, so both cards show without scrolling.
        assertTrue("both cards show at once", TestBackend.row(list(cards), 1).getBottom() <= list(cards).getHeight());
        // Moves the top card below the second one.
        drag(cards, 0, 1, "9900000000035", "9900000000011");
        // A newly built list shows the server's order, not just the adapter's local state.
        MyCardsActivity reordered = cards(2);
        assertEquals(List.of("Jelena Primjer", "Moja kartica"), names(reordered));
        // Moves the card back, and the restored list must show the starting order again.
        drag(reordered, 1, 0, "9900000000011", "9900000000035");
        MyCardsActivity restored = cards(2);
        assertEquals(List.of("Moja kartica", "Jelena Primjer"), names(restored));

        TestBackend.tap(TestBackend.row(list(restored), 0).findViewById(R.id.subtitleView));
        CardDetailsActivity details = TestBackend.next(restored);
        // The title is the card's label, and the subtitle must be "Points: " followed by digits.
        assertEquals("Moja kartica", details.getSupportActionBar().getTitle());
        assertTrue(details.getSupportActionBar().getSubtitle().toString().matches("Points: \\d+"));
        // The transactions tab shows an entry with its point change and its store.
        TestBackend.waitUntil(() -> TestBackend.texts(details).contains("+12 / -100"));
        assertTrue(TestBackend.texts(details).contains("Prodavnica Obala"));
        ((ViewPager) details.findViewById(R.id.view_pager)).setCurrentItem(1);
        // The members tab, page 1, lists a member.
        TestBackend.waitUntil(() -> TestBackend.texts(details).contains("Jelena Primjer"));
    }

    @Test
    public void aUserRenamesTheirCard() {
        TestBackend.logInAsNewUser();
        // A new user has exactly one card.
        MyCardsActivity cards = cards(1);
        TestBackend.tap(TestBackend.row(list(cards), 0).findViewById(R.id.valueView));
        // Tapping the value starts the editor for a result. The test captures that intent and
        // builds the editor from it.
        ShadowActivity.IntentForResult edit = Shadows.shadowOf(cards).getNextStartedActivityForResult();
        EditCardActivity editor = Robolectric.buildActivity(EditCardActivity.class, edit.intent).setup().get();
        // Waits for the card's logo, so the editor has loaded before text is typed.
        TestBackend.waitUntil(() -> ((ImageView) editor.findViewById(R.id.image_logo)).getDrawable() != null);
        TestBackend.type(editor.findViewById(R.id.field_input), "Putna kartica");
        TestBackend.tap(editor.findViewById(R.id.button_submit));
        TestBackend.waitUntil(editor::isFinishing);
        // Passes the finished editor's result back to the list, which must then show the new name.
        TestBackend.returnResult(cards, editor);
        TestBackend.waitUntil(() -> TestBackend.texts(cards).contains("Putna kartica"));
    }
}
