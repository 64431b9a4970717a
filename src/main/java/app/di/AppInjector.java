/*
 * Declares the single injection entry point that takes the AndroidApp instance.
 */
package app.di;

import me.co.talderia.cosmetics.AndroidApp;

public interface AppInjector {
    void injectApp(AndroidApp androidApp);
}
