/*
 * Singleton that holds the cart payment types and converts euro amount strings to cents strings.
 * loadPaymentTypes adds three types to a static list, each pairing a string resource id with a
 * TYPE. findPaymentTypeName scans that list to map a type name back to its resource id, so it
 * returns only 0 until loadPaymentTypes has run.
 */
package payment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

import me.co.talderia.cosmetics.models.cart.PaymentType;
import me.co.talderia.cosmetics.models.cart.TYPE;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTypeRepository {

    public static final PaymentTypeRepository INSTANCE = new PaymentTypeRepository();
    private static final List<PaymentType> paymentTypes = new ArrayList();

    private PaymentTypeRepository() {

    }

    public final void loadPaymentTypes() {
        // Appends rather than replaces, so each call adds another copy of the three entries.
        // Lookups still return the first match.
        paymentTypes.addAll(CollectionsKt.listOf(new PaymentType[]{
                new PaymentType(
                        me.co.talderia.cosmetics.R.string.cart_payment_type_pickup, TYPE.DELIVERY),
                new PaymentType(
                        me.co.talderia.cosmetics.R.string.cart_payment_type_delivery, TYPE.ONLINE),
                new PaymentType(
                        me.co.talderia.cosmetics.R.string.cart_payment_type_kiosk, TYPE.KIOSK)
        }));
    }

    /**
     * Turns a comma into a point, then pads to two decimals and drops the point: "12" gives
     * "1200", "12." gives "1200", "12.5" gives "1250", "12,50" gives "1250". With more than two
     * decimals, such as "12.345", the string is returned with only the comma replacement applied.
     */
    public static String toCents(String euros) {
        Intrinsics.checkNotNullParameter(euros, "euros");
        if (StringsKt.contains(euros, ",", false)) {
            euros = StringsKt.replace(euros, ",", ".", false);
        }
        if (!StringsKt.contains(euros, ".", false)) {
            return euros + "00";
        } else if (StringsKt.indexOf(euros, ".", 0, false) == euros.length() - 1) {
            return StringsKt.replace(euros, ".", "", false) + "00";
        } else if (StringsKt.indexOf(euros, ".", 0, false) == euros.length() - 2) {
            return StringsKt.replace(euros, ".", "", false) + "0";
        } else if (StringsKt.indexOf(euros, ".", 0, false) == euros.length() - 3) {
            return StringsKt.replace(euros, ".", "", false);
        }
        return euros;
    }

    public final int findPaymentTypeName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        for (PaymentType paymentType : paymentTypes) {
            // Compares value exactly, and case-sensitively, with the TYPE's toString text.
            if (Intrinsics.areEqual(paymentType.getType().toString(), value)) {
                return paymentType.getName();
            }
        }
        // 0 means no type matched, which includes every call made before loadPaymentTypes.
        return 0;
    }
}
