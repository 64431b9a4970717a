/*
 * Gives ViewModelLazy the activity's ViewModelStore, so the RegisterViewModel it creates lives as
 * long as that store, which survives configuration changes.
 */
package me.co.talderia.cosmetics.ui.user.register.register;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        // Read from the activity on each call rather than cached here.
        return this.activity.getViewModelStore();
    }
}
