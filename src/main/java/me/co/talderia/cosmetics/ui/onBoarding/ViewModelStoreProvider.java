/*
 * Supplies, as a zero-argument function, the ViewModelStore for lazy view model creation, taken
 * from the owner that the shared lazy resolves.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy lazy;

    @Override
    public final ViewModelStore invoke() {
        // This call may be the first read of the lazy, and in that case it triggers the owner
        // lookup.
        return ((ViewModelStoreOwner) lazy.getValue()).getViewModelStore();
    }

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }
}
