/*
 * Injects the confirm-city activity's fields once its context exists. The constructor adds a
 * context-available listener whose only job is to call inject(). inject() casts the activity to a
 * component manager, takes its component and injects into the activity as a ConfirmCityActivity.
 */
package me.co.talderia.cosmetics.ui.confirm_city;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import confirmcity.ConfirmCityActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ConfirmCityActivityBase extends BaseActivity {

    /**
     * This makes inject() idempotent. It is true after the first call, whether that call came from
     * the listener or from any other caller of the override.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, so subclasses must live in this package. The listener is
     * added before the activity has a context, so it runs when one arrives.
     */
    ConfirmCityActivityBase() {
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
        // The flag is flipped first, which stops a nested call from injecting again. The casts
        // throw ClassCastException unless this object is an EventDetailsActivity... rather, a
        // ConfirmCityActivity that is also a GeneratedComponentManager.
        if (!injected) {
            injected = true;
            ((ConfirmCityActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(ConfirmCityActivityBase.this)).generatedComponent()
            ).inject((ConfirmCityActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
