/*
 * Injects the FAQ activity's fields once. The constructor registers a context listener, and that
 * listener calls inject(). inject() gets the activity's component and injects the activity as a
 * FaqActivity.
 */
package me.co.talderia.cosmetics.ui.faq;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import faq.FaqActivity_GeneratedInjector;

public abstract class FaqActivityBase extends BaseActivity {

    /**
     * The flag is set before injecting, so every later call to inject() is a no-op.
     */
    private boolean injected = false;

    /**
     * Subclasses must share this package because the constructor is package-private. The listener
     * is queued before the activity's context exists.
     */
    FaqActivityBase() {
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
        // The activity must be a FaqActivity and also a GeneratedComponentManager; otherwise a
        // cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((FaqActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(FaqActivityBase.this)).generatedComponent()
            ).inject((FaqActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
