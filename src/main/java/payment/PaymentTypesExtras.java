/*
 * Holds the static key for payment types extras; its text is the same as PaymentTypesArgs' key.
 */
package payment;

public abstract class PaymentTypesExtras {
    public static String paymentTypesExtrasKey = "me.co.talderia.cosmetics.ui.cart.payment_types.a";
}
