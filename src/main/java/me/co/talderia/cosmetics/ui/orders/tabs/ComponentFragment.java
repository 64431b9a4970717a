package me.co.talderia.cosmetics.ui.orders.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import components.ComponentManager;

import app.core2.BaseFragment;

import factories.DefaultFactoryProvider;

import app.fragment.FragmentFlags;

import injection.ComponentHolder;

import injection.ComponentLookup;

import injection.StateChecks;

import orders.OrdersFragmentComponent;

public abstract class ComponentFragment extends BaseFragment implements ComponentHolder {
  /**
   * A {@link ContextWrapper} for injected components.
   */
  private ContextWrapper componentContext;

  /**
   * When true, getContext() does not return null merely because the base fragment has no context
   * yet.
   */
  private boolean baseContextSet;

  private volatile ComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean fragmentInjected = false;

  ComponentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Wraps the context of the base fragment for the injected components, once.
   */
  private void initContextWrapper() {
    // Created only once; later calls keep the first wrapper, which onAttach compares against a new
    // activity.
    if (componentContext == null) {
      componentContext = ComponentManager.createContextWrapper(super.getContext(), this);
      baseContextSet = FragmentFlags.isGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  public final ComponentManager getComponentManager() {
    // The volatile field lets this unlocked read see a fully built manager, and the lock ensures
    // only one is ever created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrapper = componentContext;
    StateChecks.checkState(
        wrapper == null || ComponentManager.getActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    // Both onAttach overloads can run for one attach; the flag in inject() keeps injection to a
    // single call.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public Context getContext() {
    // Not attached yet: no context unless the flag allows the wrapped one.
    if (super.getContext() == null && !baseContextSet) {
      return null;
    }
    initContextWrapper();
    return componentContext;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().componentInstance();
  }

  protected void inject() {
    if (!fragmentInjected) {
      fragmentInjected = true;
      ((OrdersFragmentComponent) generatedComponent()).inject((OrdersTabFragment) ComponentLookup.lookup(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater gives views inflated by this fragment the component-aware context.
    return inflater.cloneInContext(ComponentManager.cloneInflater(inflater, this));
  }
}
