/*
 * Supplies, as a zero-argument function, the ViewModelProvider.Factory used to create the view
 * model lazily. The shared owner lazy is resolved on each call. Because OnBoardingPageFragment
 * uses itself as the owner, either branch yields that same fragment's factory there.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {

    final Fragment fragment;
    final Lazy lazy;

    // Prefers the owner's default factory and falls back to the fragment's.
    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factoryPromise;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // The assignment inside the condition runs only when the owner implements
        // HasDefaultViewModelProviderFactory.
        if (factoryOwner == null ||
                (factoryPromise = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factoryPromise = fragment.getDefaultViewModelProviderFactory();
        }
        // Throws if neither source produced a factory.
        Intrinsics.checkNotNullExpressionValue(
                factoryPromise, "defaultViewModelProviderFactory"
        );
        return factoryPromise;
    }

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }
}
