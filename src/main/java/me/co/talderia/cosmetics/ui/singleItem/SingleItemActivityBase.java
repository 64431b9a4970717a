/*
 * Injects SingleItemActivity's dependencies through the Hilt-generated
 * SingleItemActivityComponent. The constructor adds a context-available listener, so injection
 * happens once the activity has a context and before subclass code relies on injected fields. The
 * injected flag stops a second injection if injectDependencies is called again. Casting this to
 * GeneratedComponentManagerHolder needs the runtime activity to implement it.
 */
package me.co.talderia.cosmetics.ui.singleItem;

import android.content.Context;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import app.cosmetics.datasource.SingleItemActivityComponent;

import androidx.activity.contextaware.OnContextAvailableListener;

public abstract class SingleItemActivityBase extends BaseActivity {
    private boolean injected = false;

    SingleItemActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                SingleItemActivityBase.this.injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ((SingleItemActivityComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SingleItemActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
