/*
 * Holds the static key for payment types arguments; its text is the same as PaymentTypesExtras'
 * key.
 */
package payment;

public abstract class PaymentTypesArgs {
    public static String paymentTypesArgsKey = "me.co.talderia.cosmetics.ui.cart.payment_types.a";
}
