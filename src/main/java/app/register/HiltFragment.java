/*
 * Base fragment that connects a PhoneRegistrationFragment to Hilt dependency injection. Each
 * onAttach builds a context wrapper tied to this fragment and then injects once, through a
 * component obtained lazily from FragmentComponentManager. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so views and view models created from this fragment reach the same
 * component. The wrapper, the injected flag and the lazily created manager are state shared by
 * these methods, and injection runs from onAttach.
 */
package app.register;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initContext call and kept afterwards; a later onAttach(Activity)
     * compares its activity against this wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the base context has become null,
     * instead of returning null.
     */
    private boolean disableGetContext;
    /**
     * Together with componentLock this gives double-checked locking: volatile publishes the
     * created manager to other threads, and the second null check under the lock stops two threads
     * from each creating one.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initContext() {
        // Only the first call builds the wrapper and reads the flag, so every later caller gets
        // the same wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models requested by this fragment are created
        // through Hilt's factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager componentManager() {
        if ((componentManager == null)) {
            synchronized ((componentLock)) {
                if ((componentManager == null)) {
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
        // The flag limits injection to once per instance, even when onAttach runs more than once.
        // The explicit cast fails unless this instance is a PhoneRegistrationFragment.
        if (!injected) {
            injected = true;
            ((ComponentInjector) (generatedComponent())).inject(((PhoneRegistrationFragment) (UnsafeCasts.unsafeCast(this))));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach is accepted only when it is to the activity the existing wrapper was
        // built from. A different activity fails this state check.
        Preconditions.checkState(((((contextWrapper == null)) || (FragmentComponentManager.findActivity(contextWrapper) == activity))), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null while there is no base context, unless the fix flag is disabled. Otherwise
        // it makes sure the wrapper exists and returns it in place of the raw context.
        if (((super.getContext() == null)) && !disableGetContext) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapper so that views inflated for this fragment resolve
        // through the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
