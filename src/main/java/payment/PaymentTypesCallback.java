/*
 * Interface declaring onPaymentTypesSelected, which receives a CartPaymentTypesActivity.
 */
package payment;

import me.co.talderia.cosmetics.ui.cart.payment_types.CartPaymentTypesActivity;

public interface PaymentTypesCallback {
    void onPaymentTypesSelected(final CartPaymentTypesActivity answer);
}
