/*
 * Wraps a fragment as a zero-argument Kotlin function that returns that same fragment on every
 * call, for use where an owner producer is expected.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentOwnerProvider extends Lambda<Fragment> implements Function0<Fragment> {

    final Fragment fragment;

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    public FragmentOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
