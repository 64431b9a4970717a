/*
 * Runs the checkout confirmation screen against the test backend with a cart prepared by direct
 * API calls: one piece of article 1013, delivery type H48 and delivery address 303. Each test
 * opens a screen from the confirmation, acts there and comes back through back(). back() replays
 * the lifecycle of a return and, when given the request intent, hands the finished screen's result
 * code to the confirmation.
 */
package me.co.talderia.cosmetics.ui.cart.confirmation;

import static me.co.talderia.cosmetics.ui.cart.CartSteps.api;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.clickText;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.first;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.text;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.waitForText;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;

/** J10 checkout: delivery address, express delivery with a time slot, the courier message. */
@RunWith(RobolectricTestRunner.class)
public class CartConfirmationActivityTest {
    private ActivityController<CartConfirmationActivity> controller;
    private CartConfirmationActivity confirmation;

    @Before
    public void cart() {
        TestBackend.logIn("38267000002", "demo5678");
        api("PUT", "cart/article/1013/1/change", null);
        api("PUT", "cart/delivery_type", "{\"deliveryType\":\"H48\"}");
        api("PUT", "cart/delivery_address?deliveryAddressId=303", null);
        // CART_ID 0 is passed, and waiting for "Obala 7" makes sure the delivery address has
        // loaded before a test starts.
        controller = Robolectric.buildActivity(CartConfirmationActivity.class, new Intent().putExtra("CART_ID", 0)).setup();
        confirmation = controller.get();
        waitForText(confirmation, "Obala 7");
    }

    /** Back on the confirmation from a screen it opened, with that screen's result. */
    private void back(Activity from, Intent request) {
        // The order of these steps matters. The confirmation is paused before the result arrives
        // and resumed after it, as when a user comes back to it.
        TestBackend.waitUntil(from::isFinishing);
        controller.pause();
        // request is null for screens whose result the test does not hand back; no result data is
        // passed in either case.
        if (request != null) {
            Shadows.shadowOf(confirmation).receiveResult(request, Shadows.shadowOf(from).getResultCode(), null);
        }
        controller.resume();
        TestBackend.idleFor(100);
    }

    @Test
    public void expressDeliveryNeedsAnExpressCityAndATimeSlot() {
        // The new address in city ME-16 is the one express delivery is later offered for, while
        // the current address gets the not-available message.
        String street = "Bulevar " + System.nanoTime();
        api("POST", "user/address", "{\"address\":\"" + street + "\",\"cityId\":\"ME-16\",\"firstName\":\"Marko\",\"lastName\":\"Test\",\"phoneNumber\":\"67000002\"}");
        TestBackend.tap(confirmation.findViewById(R.id.fastDeliveryLyt));
        waitForText(confirmation, "Brza dostava nije dostupna u vašem gradu.");

        TestBackend.tap(confirmation.findViewById(R.id.addressChange));
        // peekNextStartedActivity reads the start intent without removing it, so it can serve as
        // the request in back() while TestBackend.next still gets the address screen.
        Intent request = Shadows.shadowOf(confirmation).peekNextStartedActivity();
        Activity addresses = TestBackend.next(confirmation);
        waitForText(addresses, street);
        clickText(addresses, street);
        back(addresses, request);
        waitForText(confirmation, street);

        TestBackend.tap(confirmation.findViewById(R.id.fastDeliveryLyt));
        // variant0_caption is the prompt for choosing a slot; once the slot 14:00-16:00 is
        // confirmed, the screen shows it after a bar, together with variant1_caption.
        String choose = confirmation.getString(R.string.cart_speedy_delivery_variant0_caption);
        waitForText(confirmation, choose);
        clickText(confirmation, choose);
        Activity slots = TestBackend.next(confirmation);
        waitForText(slots, "14:00-16:00");
        clickText(slots, "14:00-16:00");
        TestBackend.tap(slots.findViewById(R.id.actionButton));
        back(slots, null);
        waitForText(confirmation, "| 14:00-16:00");
        waitForText(confirmation, confirmation.getString(R.string.cart_speedy_delivery_variant1_caption));
    }

    @Test
    public void theCourierMessageIsKeptWithTheCart() {
        String note = "Zvoniti dva puta " + System.nanoTime();
        // The terms notice in textFifteenth is checked first, and then textFourteenth opens the
        // courier message screen.
        assertTrue(text(confirmation, R.id.textFifteenth).contains("accept the terms of use and the privacy policy."));
        TestBackend.tap(confirmation.findViewById(R.id.textFourteenth));
        Activity message = TestBackend.next(confirmation);
        // The note goes into the message screen's first EditText; nanoTime makes it unique, so the
        // wait can only match this run's note.
        first(message, EditText.class).setText(note);
        clickText(message, message.getString(R.string.send));
        back(message, null);
        waitForText(confirmation, note);
    }
}
