/*
 * Returns the activity's ViewModelStore when invoked. A lazily created view model is therefore
 * kept in that store across configuration changes.
 */
package me.co.talderia.cosmetics.ui.myBfCards.addUser;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public ViewModelStoreProvider(ComponentActivity activity) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
        return activity.getViewModelStore();
    }

    final ComponentActivity activity;
}
