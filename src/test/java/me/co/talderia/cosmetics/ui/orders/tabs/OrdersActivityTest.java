/*
 * Tests the order screens for a fixed account. Before each test, order() logs in, empties the
 * cart, puts article 1016 in it and chooses delivery, keeping the returned cartId as the order id.
 * The first test finds that order's row in OrdersActivity and opens its details, status and
 * invoice from three views of that row. The second opens CartActivity with CART_ID to reorder and
 * checks that the article is back as a cart line. The 2000dp-tall qualifier gives the screens more
 * height, so more rows are laid out at once.
 */
package me.co.talderia.cosmetics.ui.orders.tabs;

import static me.co.talderia.cosmetics.ui.cart.CartSteps.api;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.emptyCart;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.line;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.response;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.row;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.waitForText;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;
import me.co.talderia.cosmetics.ui.cart.main.CartActivity;

/** J13 orders: the list, an order's details, delivery status and invoice, reordering. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class OrdersActivityTest {
    /**
     * Set by order() before each test and used as both the order number and the CART_ID.
     */
    private int orderId;

    @Before
    public void order() {
        TestBackend.logIn("38267000002", "demo5678");
        // Emptying the cart first makes the order hold only article 1016.
        emptyCart();
        api("PUT", "cart/article/1016/1/change", null);
        // The cartId returned after choosing DELIVERY serves as the order's id.
        orderId = response(api("PUT", "cart/payment_type?paymentType=DELIVERY", null)).get("cartId").getAsInt();
    }

    @Test
    public void anOrderOpensItsDetailsStatusAndInvoiceFromTheList() {
        // %06d zero-pads to six digits, so id 42 gives "W000042".
        String number = String.format("W%06d", orderId);
        OrdersActivity orders = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitForText(orders, number);
        // The row is found once and reused for all three taps. Each tap starts its activity from
        // the orders screen.
        View row = row(orders, number);

        TestBackend.tap(row.findViewById(R.id.confirmButton));
        Activity details = TestBackend.next(orders);
        waitForText(details, number);
        // The details show the order's received status.
        waitForText(details, "Primljena");

        TestBackend.tap(row.findViewById(R.id.actionButton));
        Activity status = TestBackend.next(orders);
        // The status screen shows that the order is in preparation.
        waitForText(status, "U pripremi");

        TestBackend.tap(row.findViewById(R.id.dateText));
        Activity invoice = TestBackend.next(orders);
        waitForText(invoice, "Regenerator za suvu kosu");
    }

    @Test
    public void reorderingPutsTheOrdersProductsBackInTheCart() {
        // The CART_ID extra carries the order's id, so the cart is rebuilt from that order.
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, new Intent().putExtra("CART_ID", orderId)).setup().get();
        waitForText(cart, "Regenerator za suvu kosu");
        // The reordered article must be present as a cart line.
        assertNotNull(line(1016));
    }
}
