/*
 * Gives the catalog activity its dependencies by field injection. The constructor registers a
 * context listener, and that listener calls inject(), which asks this activity's component to
 * inject into it as a CatalogActivity.
 */
package me.co.talderia.cosmetics.ui.catalog.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import catalog.CatalogActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CatalogActivityBase extends BaseActivity {

    /**
     * The flag is set before the component call, so any later or re-entrant call to inject()
     * returns at once and injection happens at most once.
     */
    private boolean injected = false;

    /**
     * This constructor is package-private, so only classes in this package can extend the base.
     * Registering here puts the listener in place before the activity receives its context.
     */
    CatalogActivityBase() {
        registerInjector();
    }

    // Dependencies are injected as soon as the activity's context is available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The casts need the runtime object to be a GeneratedComponentManager and a
        // CatalogActivity; any other subclass fails here with ClassCastException.
        if (!injected) {
            injected = true;
            ((CatalogActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(CatalogActivityBase.this)).generatedComponent()
            ).inject((CatalogActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
