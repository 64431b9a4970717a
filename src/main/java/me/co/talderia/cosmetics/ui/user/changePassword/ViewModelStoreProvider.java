/*
 * Supplies ViewModelLazy with the activity's ViewModelStore, so the view model is kept there and
 * survives configuration changes.
 */
package me.co.talderia.cosmetics.ui.user.changePassword;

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
        // Read on each invoke, so the store is taken from the activity at creation time, not when
        // the provider is built.
        ViewModelStore storeViewModelStore = this.activity.getViewModelStore();
        return storeViewModelStore;
    }
}
