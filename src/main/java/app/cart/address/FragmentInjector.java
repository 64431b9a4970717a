/*
 * Declares the Hilt entry point that injects a CartAddressOptionsFragment's dependencies.
 */
package app.cart.address;

public interface FragmentInjector {
    void inject(CartAddressOptionsFragment fragment);
}
