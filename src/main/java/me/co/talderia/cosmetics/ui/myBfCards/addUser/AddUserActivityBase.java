package me.co.talderia.cosmetics.ui.myBfCards.addUser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import adduser.AddUserActivity_GeneratedInjector;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for AddUserActivity; this object must be an AddUserActivity and a
 * GeneratedComponentManager, or the casts throw.
 */
public abstract class AddUserActivityBase extends BaseActivity {

    private boolean injected = false;

    /**
     * The listener must exist before onCreate makes the context available.
     */
    AddUserActivityBase() {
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
        // One injection only; the flag is set before the injector runs.
        if (!injected) {
            injected = true;
            ((AddUserActivity_GeneratedInjector)
                    ((GeneratedComponentManager) UnsafeCasts.unsafeCast(AddUserActivityBase.this)).generatedComponent()
            ).inject((AddUserActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
