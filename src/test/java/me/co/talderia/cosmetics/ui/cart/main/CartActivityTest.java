/*
 * Tests the cart screen and the whole path from a product to a placed order. Each test logs in to
 * the shared test backend and shapes the cart through direct API calls before it builds an
 * activity. Screens that open are followed with TestBackend.next and CartSteps.after. The test
 * compares figures on screen with the server's own replies, such as the POST cart reply, line(id)
 * entries and the orders list. All tests run on a 2000dp-tall screen.
 */
package me.co.talderia.cosmetics.ui.cart.main;

import static me.co.talderia.cosmetics.ui.cart.CartSteps.after;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.api;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.clickText;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.emptyCart;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.line;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.response;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.row;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.text;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.core.AppPreferences;
import app.ui.util.PriceFormatter;
import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.cart.available.CartAvailableItemsActivity;
import me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationActivity;
import me.co.talderia.cosmetics.ui.main.MainActivity;
import me.co.talderia.cosmetics.ui.orders.tabs.OrdersActivity;
import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;

/** J9 cart, and the whole path from a product to an order placed (through J10, J12 and J13). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CartActivityTest {

    @Test
    public void aProductAddedInTheAppIsOrderedToPayOnDelivery() {
        TestBackend.logIn("38267000002", "demo5678");
        emptyCart();
        // Product 1004 is opened directly and added with its button, and line(1004) turning
        // non-null shows the server's cart now holds it.
        SingleItemActivity product = Robolectric.buildActivity(SingleItemActivity.class, new Intent().putExtra("ITEM_DB_ID", 1004)).setup().get();
        waitForText(product, "Micelarna voda 400 ml");
        TestBackend.tap(product.findViewById(R.id.button));
        TestBackend.waitUntil(() -> line(1004) != null);
        // textView153 on the product page opens the cart.
        TestBackend.tap(product.findViewById(R.id.textView153));

        CartActivity cart = TestBackend.next(product);
        waitForText(cart, "Micelarna voda 400 ml");
        // The order number is the cart id padded to six digits after a W, which is the form the
        // orders list shows; for example, cart 4217 becomes W004217.
        String number = String.format("W%06d", response(api("POST", "cart", null)).get("cartId").getAsInt());
        clickText(cart, cart.getString(R.string.btn_continue));

        CartConfirmationActivity confirmation = TestBackend.next(cart);
        // The amount due and the dots text are read once they are filled, so they can be compared
        // later with the result screen and with the order's row.
        TestBackend.waitUntil(() -> !text(confirmation, R.id.textTwentySixth).isEmpty());
        String due = text(confirmation, R.id.textTwentySixth);
        String dots = text(confirmation, R.id.textSeventh);
        TestBackend.tap(confirmation.findViewById(R.id.actionButton));

        Activity payment = TestBackend.next(confirmation);
        String onDelivery = payment.getString(R.string.deliveryLabel);
        waitForText(payment, onDelivery);
        clickText(payment, onDelivery);
        // Pay on delivery is chosen by its label and then confirmed, with no gateway step.
        clickText(payment, payment.getString(R.string.confirm));

        Activity result = after(payment);
        // The result screen must show the same dots text as the confirmation showed, and
        // positive_button then leads to MainActivity.
        assertEquals(dots, text(result, R.id.profileStatusView));
        TestBackend.tap(result.findViewById(R.id.positive_button));
        assertEquals(MainActivity.class, TestBackend.next(result).getClass());

        // The orders screen is built afresh, so it loads from the server, and the new order's row
        // must show the amount due read from the confirmation.
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitForText(orders, number);
        assertEquals(due, text(row(orders, number), R.id.noteText));
    }

    @Test
    public void quantitiesAndDotDiscountsGoThroughTheServer() {
        TestBackend.logIn("38267000002", "demo5678");
        emptyCart();
        // Two articles are added at one piece each, and the loyalty discount line has to appear
        // before the quantity changes.
        api("PUT", "cart/article/1013/1/change", null);
        api("PUT", "cart/article/1001/1/change", null);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        waitForText(cart, "Šampon za svaki dan");
        waitForText(cart, "Loyalty discounts Discount for 50 points");
        // arrowImage in the shampoo's row is the control that raises the quantity, and a non-null
        // drawable shows its icon is set.
        ImageView plus = row(cart, "Šampon za svaki dan").findViewById(R.id.arrowImage);
        assertNotNull(plus.getDrawable());
        TestBackend.tap(plus);
        // The new quantity must show both in the row's headerText and in the server's cart line,
        // so the change has reached the server.
        TestBackend.waitUntil(() -> "2".equals(text(row(cart, "Šampon za svaki dan"), R.id.headerText)));
        assertEquals(2, line(1013).get("quantity").getAsInt());
        // The expected total is the server's discountedPrice formatted by PriceFormatter, so its
        // rounding matches what the screen shows.
        String total = PriceFormatter.format(response(api("POST", "cart", null)).get("discountedPrice").getAsDouble());
        assertEquals(total, text(cart, R.id.primary_title));

        // For this account, choosing the 400-point discount is refused with the not-enough-points
        // message.
        clickText(cart, cart.getString(R.string.discount_option_title));
        clickText(cart, "400 bodova");
        waitForText(cart, "Nemate dovoljno bodova.");
    }

    @Test
    public void aKeychainMembersCardCanCollectForTheCart() {
        // This test uses the other account, whose cart card section lists the member Jelena
        // Primjer.
        TestBackend.logIn("38267000001", "test1234");
        api("PUT", "cart/article/1013/1/change", null);
        ActivityController<CartActivity> controller = Robolectric.buildActivity(CartActivity.class).setup();
        CartActivity cart = controller.get();
        // A non-empty prescription_title shows that the card section has loaded before it is
        // tapped.
        TestBackend.waitUntil(() -> !text(cart, R.id.prescription_title).isEmpty());
        TestBackend.tap(cart.findViewById(R.id.clinic_info_area));
        Activity cards = TestBackend.next(cart);
        waitForText(cards, "Jelena Primjer");
        clickText(cards, "Jelena Primjer");
        TestBackend.waitUntil(cards::isFinishing);
        // Pausing and resuming the cart acts out the return from the cards list, after which the
        // title must show the chosen member.
        controller.pause().resume();
        TestBackend.waitUntil(() -> text(cart, R.id.prescription_title).equals("Jelena Primjer"));
        // Clears the card and sets article 1013 to zero pieces, undoing this test's changes to the
        // account's cart.
        api("PUT", "cart/bf_card", "{\"keychainId\":0}");
        api("PUT", "cart/article/1013/0/change", null);
    }

    @Test
    public void theAvailableItemsScreenDropsAnItemAndGoesOnToCheckout() {
        TestBackend.logIn("38267000002", "demo5678");
        emptyCart();
        api("PUT", "cart/article/1024/1/change", null);
        api("PUT", "cart/article/1013/1/change", null);
        CartAvailableItemsActivity available = Robolectric.buildActivity(CartAvailableItemsActivity.class).setup().get();
        waitForText(available, "Olovka za oči - crna");
        // Clicking the GPAY766 text in the eyeliner's row must drop article 1024 from the server
        // cart.
        TestBackend.click(row(available, "Olovka za oči - crna"), available.getString(R.string.GPAY766));
        TestBackend.waitUntil(() -> line(1024) == null);
        clickText(available, available.getString(R.string.btn_continue));
        // Continue on the available items screen leads straight to the confirmation.
        assertEquals(CartConfirmationActivity.class, TestBackend.next(available).getClass());
    }

    @Test
    public void productsBoughtOutMeanwhileAreRemovedAndTheirMessageGoes() {
        // one shopper holds the last two pieces of a product while another buys them
        TestBackend.logIn("38267000002", "demo5678");
        // Both accounts put two pieces of article 1003 in their carts, and the second also sets
        // payment type DELIVERY.
        emptyCart();
        api("PUT", "cart/article/1003/2/change", null);
        // Clearing AppPreferences between log-ins makes each log-in start without the previous
        // account's session.
        AppPreferences.instance.clear();
        TestBackend.logIn("38267000001", "test1234");
        emptyCart();
        api("PUT", "cart/article/1003/2/change", null);
        api("PUT", "cart/payment_type?paymentType=DELIVERY", null);
        AppPreferences.instance.clear();
        TestBackend.logIn("38267000002", "demo5678");

        // Back as the first account, the cart shows the unavailable message. Removing unavailable
        // products must hide it and empty the server's unavailableArticles.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        View message = cart.findViewById(R.id.sub_info_sub_title_message);
        TestBackend.waitUntil(message::isShown);
        clickText(cart, cart.getString(R.string.cart_remove_unavailable));
        TestBackend.waitUntil(() -> !message.isShown());
        assertTrue(response(api("POST", "cart", null)).getAsJsonArray("unavailableArticles").isEmpty());
    }
}
