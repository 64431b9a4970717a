/*
 * Holds the delivery choice for a cart as three strings: a required delivery type plus an optional
 * date and time.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class CartDeliveryTypeRequest {
    private final String deliveryDate;
    private final String deliveryTime;
    private final String deliveryType;

    /**
     * Only deliveryType is null-checked; deliveryDate and deliveryTime may be null and are stored
     * exactly as given.
     */
    public CartDeliveryTypeRequest(String deliveryType, String deliveryDate, String deliveryTime) {
        Intrinsics.checkNotNullParameter(deliveryType, "deliveryType");
        this.deliveryType = deliveryType;
        this.deliveryDate = deliveryDate;
        this.deliveryTime = deliveryTime;
    }

    public final String getDeliveryDate() {
        return this.deliveryDate;
    }

    public final String getDeliveryTime() {
        return this.deliveryTime;
    }

    public final String getDeliveryType() {
        return this.deliveryType;
    }
}
