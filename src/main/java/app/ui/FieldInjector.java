/*
 * Sets the ShopView used by an ItemListFragment through its setGoTo setter.
 */
package app.ui;

import app.navigation.ShopView;

public abstract class FieldInjector {
    public static void injectDependency(ItemListFragment ui, ShopView view) {
        ui.setGoTo(view);
    }
}
