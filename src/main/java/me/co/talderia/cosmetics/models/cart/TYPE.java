/*
 * Enumerates three cart types and exposes them as a Kotlin EnumEntries list.
 */
package me.co.talderia.cosmetics.models.cart;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TYPE {
    ONLINE,
    DELIVERY,
    KIOSK;

    /**
     * Built once from values(), so the list keeps declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }
}
