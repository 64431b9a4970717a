/*
 * Base fragment that wires Hilt injection into CardDetailFragment. On attach it wraps the host
 * context in a component-aware wrapper, then injects once through the lazily built component.
 * getContext and onGetLayoutInflater hand out that wrapper, so child views and fragments resolve
 * through the same component. Hilt's factory also wraps the default ViewModel factory.
 */
package app.ui.cards;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {
    /**
     * Built lazily under componentLock; volatile lets the double-checked read in componentManager
     * see a fully constructed object.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * True when the platform's getContext fix is disabled; getContext then keeps returning the
     * wrapper after the base context is gone.
     */
    private boolean contextInitialized;
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    private boolean injected = false;

    InjectableFragment(int layoutId) {
        super(layoutId);
    }

    private void initializeContext() {
        if (this.contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // Inject once through the component's generated injector.
            ((CardDetailFragmentInjector) generatedComponent())
                    .injectCardDetailFragment((CardDetailFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A retained fragment reattached to a new activity would keep a wrapper around the old
        // one, so attaching with a different activity throws IllegalStateException.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach(Context) can itself call onAttach(Activity), so initializeContext and
        // inject do nothing when they run a second time.
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before the first attach there is no context to wrap, so null is returned.
        if (super.getContext() == null && !contextInitialized) {
            return null;
        }
        initializeContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Use cloned LayoutInflater for all its child fragments.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

}
