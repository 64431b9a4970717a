/*
 * Gives PartnersFragment its Hilt component and a one-time injection. componentManager creates the
 * FragmentComponentManager on first call and reuses it, and generatedComponent reads the component
 * through it. onAttach calls the superclass first, then casts that component to FragmentInjector
 * and injects the fragment, guarded by the injected flag. View models come from Hilt's fragment
 * factory, which wraps the superclass's default factory.
 */
package app.partners;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PartnersFragment: builds its component manager on first use, injects once on first attach and
 * takes its view models from the component's factory.
 */
public abstract class LayoutFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private FragmentComponentManager componentManager;
    /**
     * Set before the inject call, so a detach and later reattach of the same instance does not
     * inject again.
     */
    private boolean injected = false;

    LayoutFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onAttach(Context context) {
        // The superclass attach runs first, so the fragment is attached to its host before the
        // component is read.
        super.onAttach(context);
        // Both casts must hold: the component must implement FragmentInjector and this instance
        // must be a PartnersFragment, or the cast throws.
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).inject((PartnersFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
