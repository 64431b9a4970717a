/*
 * Tests the payment type screen against the test backend, with WebView shadowed by GatewayWebView
 * so the form posted to the card gateway can be caught. payWith opens the screen and picks an
 * option. gateway() then plays the gateway's part: it posts the caught form to the backend's
 * confirm or decline page and reports the resulting page to the web view's client.
 * GatewayWebView.form is static and shared, so payWith resets it before each payment.
 */
package me.co.talderia.cosmetics.ui.cart.payment_types;

import static me.co.talderia.cosmetics.ui.cart.CartSteps.after;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.api;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.clickText;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.first;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.line;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.response;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.send;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.text;
import static me.co.talderia.cosmetics.ui.cart.CartSteps.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.TestBackend;

/** J12 payment: a new card on the gateway's web form, a saved card, the kiosk. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CartPaymentTypesActivityTest.GatewayWebView.class)
public class CartPaymentTypesActivityTest {

    /** Keeps the form the web view posts to the gateway, which Robolectric's web view drops. */
    @Implements(WebView.class)
    public static class GatewayWebView extends ShadowWebView {
        /**
         * Holds the body of the last posted form, decoded as UTF-8, and stays null until a post
         * happens.
         */
        static String form;

        @Implementation
        protected void postUrl(String url, byte[] data) {
            form = new String(data, StandardCharsets.UTF_8);
        }
    }

    /** Presses a button of the gateway's form ("confirm" or "decline") and shows the page it leads to in the web view. */
    private static void gateway(Activity web, String button) {
        // Waits for the post, so the form is sent only after the web view has tried to load the
        // gateway.
        TestBackend.waitUntil(() -> GatewayWebView.form != null);
        // The URL the backend's reply came from is taken as the page the web view would have
        // reached.
        String page = send("POST", TestBackend.server().baseUrl() + "payment/" + button, GatewayWebView.form).getURL().toString();
        WebView view = first(web, WebView.class);
        // A success page without its giftDots still completes, with the dots the cart sent along.
        Shadows.shadowOf(view).getWebViewClient().onPageFinished(view, page.replaceFirst("\\?giftDots=.*", ""));
    }

    private static CartPaymentTypesActivity payWith(String option) {
        // Trimmed so that a label formatted with an empty argument, as in the saved-card case,
        // still matches the text shown.
        option = option.trim();
        // Reset before the screen opens, so the wait in gateway() can only be met by this
        // payment's post.
        GatewayWebView.form = null;
        CartPaymentTypesActivity payment = Robolectric.buildActivity(CartPaymentTypesActivity.class).setup().get();
        waitForText(payment, option);
        clickText(payment, option);
        return payment;
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void aNewCardIsPaidOnTheGatewayFormAndOfferedNextTime() {
        TestBackend.logIn("38267000002", "demo5678");
        // The dots the cart earns come from the server's reply to adding article 1022, and the
        // result must show them with a plus, so 12 becomes "+12".
        int dots = response(api("PUT", "cart/article/1022/1/change", null)).get("giftDots").getAsInt();
        CartPaymentTypesActivity payment = payWith(app().getString(R.string.cardLabel));
        // types is an effectively final copy for the lambda, because payment is reassigned for the
        // second payment.
        CartPaymentTypesActivity types = payment;
        TestBackend.waitUntil(() -> first(types, CheckBox.class) != null);
        // The first CheckBox on the screen is ticked once it appears, before confirming the new
        // card.
        TestBackend.tap(first(payment, CheckBox.class));
        clickText(payment, payment.getString(R.string.confirm));
        Activity web = after(payment);
        gateway(web, "confirm");
        Activity result = TestBackend.next(web);
        assertEquals("+" + dots, text(result, R.id.profileStatusView));

        api("PUT", "cart/article/1022/1/change", null);
        // The second payment picks the card offered through R.string.card with an empty argument;
        // declining it shows the refusal and leaves article 1022 in the cart.
        payment = payWith(app().getString(R.string.card, ""));
        clickText(payment, payment.getString(R.string.confirm));
        web = after(payment);
        gateway(web, "decline");
        waitForText(web, "Plaćanje je odbijeno.");
        assertNotNull(line(1022));
    }

    @Test
    public void theKioskAppIsOpenedWithTheCartAndItsAmount() {
        TestBackend.logIn("38267000002", "demo5678");
        JsonObject cart = response(api("PUT", "cart/article/1024/1/change", null));
        // Installing a package under the kiosk's name lets the payment screen's package manager
        // find it.
        PackageInfo kiosk = new PackageInfo();
        kiosk.packageName = "me.dvabi.digitalnikiosk";
        Shadows.shadowOf(app().getPackageManager()).installPackage(kiosk);
        CartPaymentTypesActivity payment = payWith(app().getString(R.string.kioskLabel));
        clickText(payment, payment.getString(R.string.confirm));
        TestBackend.waitUntil(() -> Shadows.shadowOf(payment).peekNextStartedActivity() != null);
        Intent link = Shadows.shadowOf(payment).getNextStartedActivity();
        // The amount is turned into cents by rounding rather than truncating, because a double
        // times 100 can land just below a whole number; for example, 12.5 gives 1250.
        long cents = Math.round(cart.get("totalDue").getAsDouble() * 100);
        // The link's data must contain cartId, cents and Cosmetics joined by underscores, such as
        // 4217_1250_Cosmetics, and the data string doubles as the failure message.
        assertTrue(link.getDataString(), link.getDataString().contains(cart.get("cartId").getAsInt() + "_" + cents + "_Cosmetics"));
    }
}
