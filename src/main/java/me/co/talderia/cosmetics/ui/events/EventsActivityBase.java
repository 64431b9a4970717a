/*
 * Injects the events list activity's fields when its context becomes available. The constructor
 * attaches the listener, and the listener calls inject(). inject() looks up the activity's
 * component and injects it as an EventsActivity.
 */
package me.co.talderia.cosmetics.ui.events;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import events.EventsActivity_GeneratedInjector;

public abstract class EventsActivityBase extends BaseActivity {

    /**
     * The flag is set before the injection call, so injection runs at most once however many times
     * inject() is invoked.
     */
    private boolean injected = false;

    /**
     * The constructor is package-private, which limits subclasses to this package. It hooks
     * injection onto the context callback.
     */
    EventsActivityBase() {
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
        // This only works when this object is an EventsActivity and also a
        // GeneratedComponentManager; otherwise a cast throws ClassCastException.
        if (!injected) {
            injected = true;
            ((EventsActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(EventsActivityBase.this)).generatedComponent()
            ).inject((EventsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
