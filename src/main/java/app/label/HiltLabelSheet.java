/*
 * Bottom sheet base class that injects an ItemLabelFragment from Hilt's generated component. The
 * first onAttach creates one context wrapper, then runs injection once through a
 * FragmentComponentManager that is created on demand. getContext and onGetLayoutInflater give out
 * context wrappers bound to this fragment, and ViewModels come from Hilt's fragment factory. The
 * constructor is package-private, which limits subclasses to this package. The injection step
 * treats this instance as an ItemLabelFragment through an unchecked cast.
 */
package app.label;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltLabelSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean contextAvailable;

    /**
     * Volatile, so a thread that skips the lock in componentManager still sees a completely
     * constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltLabelSheet() {
    }

    /**
     * Creates the wrapper only once. If the get-context fix is disabled, getContext still returns it after
     * super.getContext() goes null.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes ViewModel creation for this fragment through Hilt's factory, with the default
        // factory passed in as the fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first null check avoids locking after setup. The second check, made under componentLock,
     * makes sure only one manager is ever created.
     */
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

    /**
     * Subclasses may override this. componentManager invokes it at most once.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A reattach is allowed only to the activity that the existing wrapper came from, because
        // the wrapper is never recreated.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectIfNeeded();
    }

    /**
     * Setting the flag first makes the second attach callback (onAttach) a no-op.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // Calling generatedComponent here creates the component if needed. The cast assumes
            // that component implements ItemFragmentInjector.
            ItemLabelFragment itemInfoFragment = UnsafeCasts.unsafeCast(this);
            ((ItemFragmentInjector) generatedComponent()).inject(itemInfoFragment);
        }
    }

    @Override
    public Context getContext() {
        // When detached with the fix enabled, this reports null instead of the stored wrapper.
        if (super.getContext() == null && !contextAvailable) {
            return null;
        }
        ensureContext();
        return contextWrapper;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context that wraps the inflater and this fragment, so they can
        // reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
