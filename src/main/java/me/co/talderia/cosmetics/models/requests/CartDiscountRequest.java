/*
 * Carries a cart discount as a dots quantity and a discount percentage, both boxed so either can
 * be null; the constructor stores them without any checks.
 */
package me.co.talderia.cosmetics.models.requests;

public final class CartDiscountRequest {
    private final Double discountPercentage;
    private final Integer dotsQuantity;

    public CartDiscountRequest(Integer dotsQuantity, Double discountPercentage) {
        this.dotsQuantity = dotsQuantity;
        this.discountPercentage = discountPercentage;
    }

    public final Double getDiscountPercentage() {
        return this.discountPercentage;
    }

    public final Integer getDotsQuantity() {
        return this.dotsQuantity;
    }
}
