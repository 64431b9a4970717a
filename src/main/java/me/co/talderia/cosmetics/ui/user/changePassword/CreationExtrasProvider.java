/*
 * Supplies CreationExtras to ViewModelLazy when the view model is created. A given supplier wins
 * if it returns non-null; with a null supplier, as ChangePasswordActivity passes, or a null
 * result, the activity's default extras are used.
 */
package me.co.talderia.cosmetics.ui.user.changePassword;

import androidx.activity.ComponentActivity;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final ComponentActivity activity;
    final Function0<? extends CreationExtras> extrasProvider;

    public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProvider, ComponentActivity activity) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras it;
        Function0<? extends CreationExtras> function0 = this.extrasProvider;
        // fall back to the activity's own extras when none are supplied
        return (function0 == null || (it = function0.invoke()) == null) ? this.activity.getDefaultViewModelCreationExtras() : it;
    }
}
