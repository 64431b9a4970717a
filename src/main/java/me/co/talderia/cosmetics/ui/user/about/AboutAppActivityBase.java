/*
 * Injects AboutAppActivity's dependencies through the Hilt-generated AboutAppComponent. The
 * constructor registers a context-available listener, so injection happens once the activity has a
 * context and before its onCreate runs. The injected flag makes later calls to injectDependencies
 * do nothing, and the cast of this to GeneratedComponentManagerHolder needs the runtime activity
 * to implement it.
 */
package me.co.talderia.cosmetics.ui.user.about;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import about.AboutAppComponent;

public abstract class AboutAppActivityBase extends BaseActivity {
    private boolean injected = false;

    AboutAppActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                AboutAppActivityBase.this.injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ((AboutAppComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (AboutAppActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
