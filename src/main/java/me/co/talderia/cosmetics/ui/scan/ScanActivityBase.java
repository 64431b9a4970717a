/*
 * Injects ScanActivity's dependencies through the Hilt-generated ScanActivityComponent. The
 * constructor registers a context-available listener, so injection runs once the activity has a
 * context, before onCreate code uses any injected field. The injected flag makes repeat calls to
 * injectDependencies do nothing. The cast of this to GeneratedComponentManagerHolder needs the
 * runtime activity to implement that interface.
 */
package me.co.talderia.cosmetics.ui.scan;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import scanner.ScanActivityComponent;

public abstract class ScanActivityBase extends BaseActivity {
    private boolean injected = false;

    ScanActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                ScanActivityBase.this.injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ((ScanActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (ScanActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
