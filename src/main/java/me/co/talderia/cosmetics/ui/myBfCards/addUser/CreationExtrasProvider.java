/*
 * Supplies CreationExtras when a view model is created lazily. It first asks the optional producer
 * and uses its result if that result is non-null. Otherwise it returns the activity's default
 * extras.
 */
package me.co.talderia.cosmetics.ui.myBfCards.addUser;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public CreationExtrasProvider(Function0 extrasProducer, ComponentActivity activity) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = extrasProducer;
        if (producer != null) {
            CreationExtras extras = (CreationExtras) producer.invoke();
            if (extras != null) {
                return extras;
            }
        }
        return activity.getDefaultViewModelCreationExtras();
    }
    final Function0 extrasProducer;
        final ComponentActivity activity;
}
