package app.keychain;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.ViewModelProvider;

import components.ComponentManager;
import app.core2.BaseFragment;
import app.fragment.FragmentFlags;
import injection.ComponentHolder;
import injection.ComponentLookup;
import injection.StateChecks;
import viewmodel.DefaultFactoryProvider;

/**
 * Base for KeyChainListFragment. It injects once on first attach and hands out a context and an
 * inflater wrapped through ComponentManager.
 */
public abstract class InjectableFragment extends BaseFragment implements ComponentHolder {
    private ContextWrapper contextWrapper;

    private boolean disableGetContext;

    private final Object componentLock = new Object();

    private volatile ComponentManager componentManager;

    private boolean injected = false;

    InjectableFragment(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Built once from the first attached context. disableGetContext is read at the same time and
     * never refreshed.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext =
                    FragmentFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from BaseFragment rather than replacing it.
        return DefaultFactoryProvider.wrap(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Gets the component manager, creating it if needed.
     */
    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field plus componentLock ensure concurrent callers
        // share one manager.
        if (componentManager == null) {
            synchronized (this.componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager.
     */
    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * The flag is set before injecting, so a repeated onAttach never injects twice, even if the
     * first injection threw.
     */
    protected void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).injectFragment((KeyChainListFragment) ComponentLookup.lookup(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Reattaching to a different activity would keep the wrapper of the old one, so this check
        // fails fast instead.
        StateChecks.checkState(contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        // The wrapper is created before injection, in both onAttach variants.
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Returns null while detached, unless the flag turns this check off. The wrapper is then
        // returned and built on first use.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override // ComponentHolder
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapper bound to this fragment.
        return layoutInflater.cloneInContext(
                ComponentManager.createLayoutInflater(layoutInflater, this));
    }
}
