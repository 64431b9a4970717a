package app.register;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseFragment;
import app.fragment.FragmentFlags;

import app.hilt.lifecycle.DefaultFactoryProvider;

import app.hilt.managers.ComponentManager;

import app.hilt.internal.ComponentHolder;
import app.hilt.internal.Preconditions;
import app.hilt.internal.ComponentLookup;

/**
 * Fragment base that owns a lazily built component and injects its dependencies on attach.
 */
public abstract class HiltFragment extends BaseFragment implements ComponentHolder {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    private volatile ComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    HiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built once. Later attaches keep the first wrapper and flag.
     */
    private void initContext() {
        if (componentContext == null) {
            componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = FragmentFlags.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultFactoryProvider.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the volatile field makes a manager created under componentLock
     * visible to every thread, and at most one is created.
     */
    public final ComponentManager componentManager() {
        if ((componentManager == null)) {
            synchronized ((componentLock)) {
                if ((componentManager == null)) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    /**
     * The injected flag makes repeated onAttach calls inject only once. The component injects a
     * PhoneRegistrationFragment.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ComponentInjector) (generatedComponent())).inject(((PhoneRegistrationFragment) (ComponentLookup.cast(this))));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach must reach the same activity as the existing wrapper, otherwise this
        // throws.
        Preconditions.checkState(((((contextWrapper == null)) || (ComponentManager.findActivity(contextWrapper) == activity))), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Returns null while the fragment is detached, unless the getContext fix is disabled.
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
        // Cloning the inflater gives inflated views a component-aware context.
        return inflater.cloneInContext(ComponentManager.createInflaterContextWrapper(inflater, this));
    }
}
