/*
 * Supplies the CreationExtras that a ViewModelLazy passes to the factory when it creates a
 * ViewModel for an activity.
 */
package me.co.talderia.cosmetics.ui.user.register.register;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * May be null. RegisterActivity passes null, so the activity's defaults are used there every
     * time.
     */
    final Function0 extrasProducer;
    final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    // Uses the producer's extras when available, else the activity's defaults.
    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.extrasProducer;
        if (function0 != null) {
            CreationExtras creationExtras = (CreationExtras) function0.invoke();
            // A producer that returns null also falls back to the defaults instead of passing null
            // on.
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
