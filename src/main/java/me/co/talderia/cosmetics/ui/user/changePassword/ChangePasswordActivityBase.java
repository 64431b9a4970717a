/*
 * Injects ChangePasswordActivity's dependencies through the Hilt-generated component typed here as
 * PasswordChangeListener. The constructor adds a context-available listener, so injection happens
 * once a context exists and before onCreate. The injected flag stops a second injection, and the
 * cast of this to GeneratedComponentManagerHolder needs the runtime activity to implement it.
 */
package me.co.talderia.cosmetics.ui.user.changePassword;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import password.PasswordChangeListener;

public abstract class ChangePasswordActivityBase extends BaseActivity {
    private boolean injected = false;

    ChangePasswordActivityBase() {
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public final void onContextAvailable(Context context) {
                ChangePasswordActivityBase.this.injectDependencies();
            }
        });
    }

    @Override
    protected void injectDependencies() {
        if (!this.injected) {
            this.injected = true;
            ((PasswordChangeListener) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (ChangePasswordActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
