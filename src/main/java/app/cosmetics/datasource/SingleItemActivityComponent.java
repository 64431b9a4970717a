/*
 * Lets SingleItemActivity be injected; DaggerAppComponent's implementation only sets the screen's
 * navigator.
 */
package app.cosmetics.datasource;

import me.co.talderia.cosmetics.ui.singleItem.SingleItemActivity;

public interface SingleItemActivityComponent {
    void inject(SingleItemActivity activity);
}
