/*
 * Each time it is invoked, returns the activity's default ViewModelProvider.Factory.
 * AddUserActivity passes it to ViewModelLazy as the factory producer.
 */
package me.co.talderia.cosmetics.ui.myBfCards.addUser;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public StoreOwnerProvider(ComponentActivity activity) {
        // An arity of 0 matches Function0's no-argument invoke().
        super(0);
        this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return activity.getDefaultViewModelProviderFactory();
    }

    final ComponentActivity activity;
}
