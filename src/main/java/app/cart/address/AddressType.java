/*
 * Lists three address kinds: cart, profile and single item. A private Kotlin EnumEntries list is
 * built from values() when the class loads.
 */
package app.cart.address;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressType {
    CART_ADDRESSES,
    PROFILE_ADDRESSES,
    SINGLE_ITEM_ADDRESSES;

    private final static EnumEntries<AddressType> typeEntries = EnumEntriesKt.enumEntries(AddressType.values());
}
