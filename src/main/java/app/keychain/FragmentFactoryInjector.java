/*
 * Assigns a ShopView to a KeyChainListFragment's goTo field directly, with no checks.
 */
package app.keychain;

import app.navigation.ShopView;

public abstract class FragmentFactoryInjector {
    public static void injectFactory(KeyChainListFragment fragment, ShopView factory) {
        fragment.goTo = factory;
    }
}
