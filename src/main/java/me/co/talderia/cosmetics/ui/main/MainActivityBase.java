/*
 * Injects the main activity's fields once. The constructor registers a context listener, the
 * listener calls inject(), and inject() obtains the component and injects the activity as a
 * MainActivity.
 */
package me.co.talderia.cosmetics.ui.main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import main.MainActivity_GeneratedInjector;

public abstract class MainActivityBase extends BaseActivity {

    /**
     * This stays true after the first inject() call, so repeated calls return without injecting
     * again.
     */
    private boolean injected = false;

    /**
     * The constructor is restricted to this package. It sets up the injection callback before any
     * context exists.
     */
    MainActivityBase() {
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
        // This fails with ClassCastException unless this object is a MainActivity that also
        // implements GeneratedComponentManager.
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(MainActivityBase.this)).generatedComponent()
            ).inject((MainActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
