/*
 * Performs one-time field injection for the event details screen. The constructor registers a
 * listener, and the listener calls inject() when the activity gets its context. inject() then
 * pulls the component from the activity and injects the activity as an EventDetailsActivity.
 */
package me.co.talderia.cosmetics.ui.events;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import events.EventDetailsActivity_GeneratedInjector;

public abstract class EventDetailsActivityBase extends BaseActivity {

    /**
     * This guards against double injection. It is set before injecting, so a second call to
     * inject(), from the listener or elsewhere, does nothing.
     */
    private boolean injected = false;

    /**
     * The constructor is visible only inside this package. It registers the injection callback up
     * front so that the callback is pending when the context becomes available.
     */
    EventDetailsActivityBase() {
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
        // Both casts are checked at run time. An object that is not an EventDetailsActivity, or
        // that lacks a GeneratedComponentManager, throws ClassCastException.
        if (!injected) {
            injected = true;
            ((EventDetailsActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(EventDetailsActivityBase.this)).generatedComponent()
            ).inject((EventDetailsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
