/*
 * Defines three discount label texts as compile-time string constants.
 */
package me.co.talderia.cosmetics.models.item;

public final class DiscountKt {
    public static final String BABY_CLUB = "Baby club";
    public static final String BF = "Beauty friend";
    public static final String DISCOUNT = "Akcija";
}
