/*
 * Turns a fragment producer into a ViewModelStoreOwner producer by calling it and casting the
 * result. OnBoardingPageFragment wraps this in a lazy, so the owner is looked up once and then
 * shared.
 */
package me.co.talderia.cosmetics.ui.onBoarding;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0<? extends Fragment> ownerProvider;

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast always holds for a Fragment, because Fragment implements ViewModelStoreOwner.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }

    public ViewModelStoreOwnerProvider(Function0<? extends Fragment> function0) {
        super(0);
        this.ownerProvider = function0;
    }
}
