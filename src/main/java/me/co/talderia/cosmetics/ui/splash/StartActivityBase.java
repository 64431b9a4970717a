/*
 * Injects StartActivity's dependencies through the Hilt-generated StartActivityComponent. The
 * constructor registers a context-available listener, so injection runs as soon as the activity
 * has a context and before onCreate relies on injected members such as getGoTo. The injected flag
 * makes repeat calls do nothing, and the cast of this to GeneratedComponentManagerHolder needs the
 * runtime activity to implement it.
 */
package me.co.talderia.cosmetics.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import startup.StartActivityComponent;

public abstract class StartActivityBase extends BaseActivity {
    private boolean injected = false;

    StartActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                StartActivityBase.this.injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ((StartActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (StartActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
