package payment;

import java.util.ArrayList;
import java.util.List;

import app.util.array.CollectionsUtils;

import app.util.text.StringUtils;

import me.co.talderia.cosmetics.models.cart.PaymentType;
import me.co.talderia.cosmetics.models.cart.TYPE;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentTypeRepository {

    public static final PaymentTypeRepository INSTANCE = new PaymentTypeRepository();
    /**
     * This list is static and shared through INSTANCE, and it is not synchronized.
     */
    private static final List<PaymentType> paymentTypes = new ArrayList();

    private PaymentTypeRepository() {

    }

    /**
     * Each call appends another three entries, so calling this twice duplicates every type.
     */
    public final void loadPaymentTypes() {
        paymentTypes.addAll(CollectionsUtils.listOf(new PaymentType[]{
                new PaymentType(
                        me.co.talderia.cosmetics.R.string.cart_payment_type_pickup, TYPE.DELIVERY),
                new PaymentType(
                        me.co.talderia.cosmetics.R.string.cart_payment_type_delivery, TYPE.ONLINE),
                new PaymentType(
                        me.co.talderia.cosmetics.R.string.cart_payment_type_kiosk, TYPE.KIOSK)
        }));
    }

    /**
     * A comma is taken as the decimal point and the first dot is used. Examples: "12" -> "1200",
     * "12." -> "1200", "12.5" -> "1250", "12,50" -> "1250". With more than two decimals the input
     * comes back after only the comma replacement, e.g. "12,345" -> "12.345".
     */
    public final String toCents(String euros) {
        Intrinsics.checkNotNullParameter(euros, "euros");
        if (StringUtils.contains(euros, ",", false, 2, null)) {
            euros = StringUtils.replace(euros, ",", ".", false, 4, null);
        }
        if (!StringUtils.contains(euros, ".", false, 2, null)) {
            return euros + "00";
        } else if (StringUtils.indexOf(euros, ".", 0, false, 6, null) == euros.length() - 1) {
            return StringUtils.replace(euros, ".", "", false, 4, null) + "00";
        } else if (StringUtils.indexOf(euros, ".", 0, false, 6, null) == euros.length() - 2) {
            return StringUtils.replace(euros, ".", "", false, 4, null) + "0";
        } else if (StringUtils.indexOf(euros, ".", 0, false, 6, null) == euros.length() - 3) {
            return StringUtils.replace(euros, ".", "", false, 4, null);
        }
        return euros;
    }

    /**
     * Returns the name resource id of the first type whose TYPE text equals value. It returns 0
     * when nothing matches or loadPaymentTypes has not run.
     */
    public final int findPaymentTypeName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        for (PaymentType paymentType : paymentTypes) {
            if (Intrinsics.areEqual(paymentType.getType().toString(), value)) {
                return paymentType.getName();
            }
        }
        return 0;
    }
}
