/*
 * Injects RegistrationSliderActivity's dependencies through the Hilt-generated
 * RegistrationSliderComponent. The constructor adds a context-available listener, so injection
 * happens once a context exists and before the subclass uses injected fields. The injected flag
 * stops a second injection if injectDependencies is called again. Casting this to
 * GeneratedComponentManagerHolder needs the runtime activity to implement that interface.
 */
package me.co.talderia.cosmetics.ui.user;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import registration.RegistrationSliderComponent;

public abstract class RegistrationSliderActivityBase extends BaseActivity {
    private boolean injected = false;

    RegistrationSliderActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                RegistrationSliderActivityBase.this.injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ((RegistrationSliderComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (RegistrationSliderActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
