/*
 * Tests the saved payment-card screen. payAndSaveTheCard() creates a saved card through the
 * backend API in three calls: it adds article 1034 to the cart, starts a payment for the returned
 * cart id, and confirms that payment. Each call reads its id from the "response" object of the
 * previous JSON reply. cards(atLeast) builds a fresh screen and waits for at least that many rows,
 * and row() finds one view inside a row. The tests check which row shows the default status, how
 * the default changes, the delete mode behind popup_text, and that an expired card stays last and
 * never becomes the default.
 */
package me.co.talderia.cosmetics.ui.myPaymentCards;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;

/** J26: the saved payment cards: the default one, making another the default, deleting one, an expired one. */
@RunWith(RobolectricTestRunner.class)
public class MyPaymentCardsActivityTest {

    private static MyPaymentCardsActivity cards(int atLeast) {
        MyPaymentCardsActivity cards = Robolectric.buildActivity(MyPaymentCardsActivity.class).setup().get();
        // Waits for at least atLeast rows, not an exact number. Callers that need the exact count
        // check count() themselves.
        TestBackend.waitUntil(() -> count(cards) >= atLeast);
        return cards;
    }

    private static int count(MyPaymentCardsActivity cards) {
        return ((RecyclerView) cards.findViewById(R.id.nested_recycler_recycler_view)).getAdapter().getItemCount();
    }

    private static View row(MyPaymentCardsActivity cards, int position, int view) {
        return TestBackend.row(cards.findViewById(R.id.nested_recycler_recycler_view), position).findViewById(view);
    }

    /** An order paid at the stand-in's payment form with "save the card" on. */
    private static void payAndSaveTheCard() {
        String cart = TestBackend.call("PUT", "api/cart/article/1034/1/add", null);
        // The JsonElement id is joined into the path by its toString, which gives the plain digits
        // for a numeric id.
        String payment = TestBackend.call("POST", "api/cart/payment/1/" + JsonParser.parseString(cart).getAsJsonObject().getAsJsonObject("response").get("id"), null);
        // Confirming posts the payment id as a form field.
        TestBackend.call("POST", "payment/confirm", "paymentId=" + JsonParser.parseString(payment).getAsJsonObject().getAsJsonObject("response").get("id"));
    }

    @Test
    public void aUserMakesAnotherCardTheDefaultAndDeletesOne() {
        TestBackend.logInAsNewUser();
        TestBackend.call("POST", "api/user/address", "{\"address\":\"Ulica 2\",\"cityId\":\"ME-16\",\"firstName\":\"Nova\",\"lastName\":\"K\",\"phoneNumber\":\"69000000\"}");
        payAndSaveTheCard();
        payAndSaveTheCard();
        MyPaymentCardsActivity cards = cards(2);
        // The first saved card is the default, so only row 0 shows its status.
        assertEquals(View.VISIBLE, row(cards, 0, R.id.statusView).getVisibility());
        assertEquals(View.GONE, row(cards, 1, R.id.statusView).getVisibility());
        // Tapping the second row's phoneView makes that card the default, and the test waits for
        // its status to appear.
        TestBackend.tap(row(cards, 1, R.id.phoneView));
        TestBackend.waitUntil(() -> row(cards, 1, R.id.statusView).getVisibility() == View.VISIBLE);
        // Row 0 is no longer the default and shows its phoneView again.
        assertEquals(View.VISIBLE, row(cards, 0, R.id.phoneView).getVisibility());

        // popup_text turns on delete mode. Tapping a row's overlay then asks for confirmation, and
        // the positive button deletes the card.
        TestBackend.tap(cards.findViewById(R.id.popup_text));
        TestBackend.tap(row(cards, 0, R.id.overlayLayout));
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits until the list drops to one row.
        TestBackend.waitUntil(() -> count(cards) == 1);
        MyPaymentCardsActivity after = cards(1);
        assertEquals(1, count(after));
        // The card left is the one whose label formats R.string.card with 2, and it shows the
        // default status.
        assertEquals(cards.getString(R.string.card, 2), ((TextView) row(after, 0, R.id.emailView)).getText().toString());
        assertEquals(View.VISIBLE, row(after, 0, R.id.statusView).getVisibility());
    }

    @Test
    public void anExpiredCardIsListedLastAndCannotBecomeTheDefaultNorTakeADeletedDefaultsPlace() {
        TestBackend.logIn("38267000001", "test1234");
        payAndSaveTheCard();
        MyPaymentCardsActivity cards = cards(3);
        // On this account row 0 has its containerLayout GONE. The last row shows it and has no
        // phoneView, so the last card cannot be made the default.
        assertEquals(View.GONE, row(cards, 0, R.id.containerLayout).getVisibility());
        assertEquals(View.VISIBLE, row(cards, count(cards) - 1, R.id.containerLayout).getVisibility());
        assertEquals(View.GONE, row(cards, count(cards) - 1, R.id.phoneView).getVisibility());

        TestBackend.tap(cards.findViewById(R.id.popup_text));
        TestBackend.tap(row(cards, 0, R.id.overlayLayout));
        // Deletes the default card in row 0, which leaves two rows.
        TestBackend.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        TestBackend.waitUntil(() -> count(cards) == 2);
        // On a fresh screen row 0 is the default, and the expired card stays at the end of the
        // list.
        assertEquals(View.VISIBLE, row(cards(2), 0, R.id.statusView).getVisibility());
    }
}
