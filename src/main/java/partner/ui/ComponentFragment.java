package partner.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseFragment;
import app.fragment.FragmentFlags;
import components.ComponentManager;
import internal.ComponentHolder;
import internal.ComponentLookup;
import internal.Preconditions;
import viewmodel.DefaultFactoryProvider;

/**
 * Base for fragments that are injected from a component built on first use. The component manager,
 * the wrapped context and the injection are each set up at most once per instance.
 */
public abstract class ComponentFragment extends BaseFragment implements ComponentHolder {
    private final Object componentLock = new Object();

        private volatile ComponentManager componentManager;
        private boolean injected = false;
        private ContextWrapper contextWrapper;
        private boolean contextChecked;

    ComponentFragment(int layoutRes) {
        super(layoutRes);
    }

    private void ensureContext() {
        if (contextWrapper == null) {
            // Built only once: later calls keep this wrapper even if the base context changes. The
            // flag is read at the same time, and q0 uses it to decide whether to return null.
            contextWrapper = ComponentManager.createContextWrapper(super.q0(), this);
            contextChecked = FragmentFlags.isGetContextFixDisabled(super.q0());
        }
    }

    @Override
    public ViewModelProvider.Factory E() {
      return DefaultFactoryProvider.getFragmentFactory(this, super.E());
    }

  public final ComponentManager getComponentManager() {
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

  /** Creates a {@link ComponentManager}. */
  // Override this method to return custom component managers for fragments.
  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // Set before the call, so a repeated m1 or n1 call does not inject twice. Injection is also
      // not retried if it throws.
      injected = true;
      ((FragmentInjector) getComponent()).inject((PartnerDetailFragment) ComponentLookup.cast(this));
    }
  }

    @Override
    public void m1(Activity activity) {
        super.m1(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // An instance may be attached again only to the activity its existing wrapper came from. A
        // different activity fails this check.
        Preconditions.checkState(wrapper == null || ComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContext();
        inject();
    }

    @Override
    public void n1(Context context) {
        super.n1(context);
        ensureContext();
        inject();
    }

    // Hands out the wrapped context instead of the plain one once attached.
    @Override
    public Context q0() {
        // Until ensureContext has run, contextChecked is false, so a null base context yields
        // null. After that, the wrapper is returned, and it is created if needed.
        if (super.q0() == null && !contextChecked) {
            return null;
        } else {
            ensureContext();
            return contextWrapper;
        }
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public LayoutInflater z1(Bundle savedInstanceState) {
        LayoutInflater inflater = super.z1(savedInstanceState);
        // Inflation uses a clone bound to the component-aware context, so the views this fragment
        // inflates see that context.
        return inflater.cloneInContext(ComponentManager.createInflaterContext(inflater, this));
    }
}
