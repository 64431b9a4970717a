package partner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Base for fragments that are injected from a component built on first use. The component manager,
 * the wrapped context and the injection are each set up at most once per instance.
 */
public abstract class ComponentFragment extends BaseFragment implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

        private volatile FragmentComponentManager componentManager;
        private boolean injected = false;
        private ContextWrapper contextWrapper;
        private boolean contextChecked;

    ComponentFragment(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Built only once: later calls keep this wrapper even if the base context changes. The
            // flag is read at the same time, and getContext uses it to decide whether to return null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking. The field is volatile so other threads see the finished manager,
      // and createComponentManager runs at most once.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates a {@link FragmentComponentManager}. */
  // Override this method to return custom component managers for fragments.
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a repeated onAttach call does not inject twice. Injection is also
      // not retried if it throws.
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((PartnerDetailFragment) UnsafeCasts.unsafeCast(this));
    }
  }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An instance may be attached again only to the activity its existing wrapper came from. A
        // different activity fails this check.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    // Hands out the wrapped context instead of the plain one once attached.
    @Override
    public Context getContext() {
        // Until ensureContext has run, contextChecked is false, so a null base context yields
        // null. After that, the wrapper is returned, and it is created if needed.
        if (super.getContext() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflation uses a clone bound to the component-aware context, so the views this fragment
        // inflates see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
