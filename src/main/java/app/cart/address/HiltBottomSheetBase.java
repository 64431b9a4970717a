/*
 * Bottom sheet base class that gets a CartAddressOptionsFragment's dependencies from a
 * Hilt-generated component. Either onAttach overload wraps the host context once and then runs
 * injection once, through a FragmentComponentManager that is built lazily. getContext and
 * onGetLayoutInflater return context wrappers tied to this fragment, and the default ViewModel
 * factory goes through Hilt. The constructor is package-private, so subclasses must live in this
 * package. Injection casts this to CartAddressOptionsFragment without a check.
 */
package app.cart.address;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {

    private ContextWrapper contextWrapper;

    private boolean contextAvailable;

    /**
     * Volatile, so the unlocked first read in componentManager sees a fully built manager. It is
     * created lazily under componentLock.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltBottomSheetBase() {
    }

    /**
     * Builds the wrapper only once. When the get-context fix is disabled, getContext keeps returning this
     * wrapper even after super.getContext() becomes null.
     */
    private void ensureContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that ViewModels requested by this fragment are created
        // through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The outer null check skips the lock once the manager exists, and the
     * inner check stops two racing threads from each creating a manager.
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
     * Overridable hook that componentManager calls at most once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must belong to this same activity. The wrapper is
        // never rebuilt, so attaching to a different activity fails here.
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
     * The flag is set before injecting because both onAttach overloads call this, and the fragment must be
     * injected only once.
     */
    protected void injectIfNeeded() {
        if (!injected) {
            injected = true;
            // The first call builds the component. The cast requires that the generated component
            // implements FragmentInjector.
            CartAddressOptionsFragment cartOptionFragment = UnsafeCasts.unsafeCast(this);
            ((FragmentInjector) generatedComponent()).inject(cartOptionFragment);
        }
    }

    @Override
    public Context getContext() {
        // While the fragment is detached and the fix is enabled, this returns null like a plain
        // fragment instead of the cached wrapper.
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
        // Clones the inflater around a wrapper, so views inflated for this fragment resolve this
        // fragment's component through their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
