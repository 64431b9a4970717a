/*
 * Injects the favorites details screen's fields once its context is available. The constructor
 * adds the listener, and the listener calls inject(). The activity is injected as a
 * FavoritesListDetailsActivity through its own component.
 */
package me.co.talderia.cosmetics.ui.favorites.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import favorites.FavoritesListDetailsActivity_GeneratedInjector;

public abstract class FavoritesDetailsActivityBase extends BaseActivity {

    /**
     * The flag is set before the injection call, so injection happens at most once even if
     * inject() is reached from several places.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so only this package can extend the base. It registers
     * the context callback before the activity has a context.
     */
    FavoritesDetailsActivityBase() {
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
        // The activity's runtime class must be FavoritesListDetailsActivity and must provide a
        // GeneratedComponentManager; otherwise a cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FavoritesListDetailsActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(FavoritesDetailsActivityBase.this)).generatedComponent()
            ).inject((FavoritesListDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
