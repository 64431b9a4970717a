/*
 * Holds one public static string that is not final, so any code can reassign it.
 */
package app.cart.address;

public abstract class AddressListTarget {
    public static String ADDRESS_LIST_TARGET = "me.co.talderia.cosmetics.ui.cart.address.list.b";
}
