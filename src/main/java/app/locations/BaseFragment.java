/*
 * Hilt plumbing for LocationsFragment: creates a FragmentComponentManager on first use, wraps the
 * host context so lookups reach the fragment component, and injects the fragment on attach. Both
 * onAttach overloads call ensureContextWrapper and then inject, so the wrapper exists before
 * injection, and the injected flag keeps a later attach from injecting again. getContext and
 * onGetLayoutInflater hand out wrapped contexts instead of the raw one. The inject cast means the
 * subclass must be LocationsFragment.
 */
package app.locations;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseFragment extends app.core2.BaseFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean disableGetContext;
    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager from any
     * thread.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Guards only the one-time creation of componentManager.
     */
    private final Object componentLock = new Object();
    private boolean injected = false;

    BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt view models can be created for this fragment, with the
        // default factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The unlocked check is the fast path; the second check inside the lock makes concurrent first
     * calls build a single manager.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Subclasses may override to supply another manager; componentManager calls it at most once
     * per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // The flag is set before injecting, so attaches after the first skip injection.
        if (!this.injected) {
            this.injected = true;
            ((FragmentInjector) generatedComponent()).inject((LocationsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * The wrapper and the fix flag are computed together on first need and then kept for this
     * instance, across later attaches too.
     */
    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper from an earlier attach must belong to this same activity; re-attaching to a
        // different activity fails with IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        // While detached, the wrapper is only handed out when the context fix is disabled
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        // When attached, the base context is wrapped once and that same wrapper is returned on
        // every later call.
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a context wrapper carrying this fragment, so views inflated
        // through it see the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
