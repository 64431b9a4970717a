/*
 * Hilt base fragment for OrdersTabFragment. It owns a lazily created FragmentComponentManager,
 * wraps its context so that getContext() and inflated views resolve Hilt components, and injects
 * itself from onAttach. A fragment attached a second time to a different activity fails the check
 * in onAttach, and injection runs at most once per instance.
 */
package me.co.talderia.cosmetics.ui.orders.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.core2.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.internal.Preconditions;

import orders.OrdersFragmentComponent;

public abstract class ComponentFragment extends BaseFragment implements GeneratedComponentManagerHolder {
  /**
   * A {@link ContextWrapper} for injected components.
   */
  private ContextWrapper componentContext;

  /**
   * Holds whether FragmentGetContextFix is disabled; while true, getContext() keeps returning the
   * wrapper even when the fragment's own context is null.
   */
  private boolean baseContextSet;

  /**
   * Volatile, so the unlocked null check in componentManager() sees a fully assigned manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();
  private boolean fragmentInjected = false;

  ComponentFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Wraps the context of the base fragment for the injected components, once.
   */
  private void initContextWrapper() {
    if (componentContext == null) {
      // Created only on the first attach; later attaches reuse it, which is why onAttach(Activity)
      // first checks that it belongs to the same activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      baseContextSet = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Returns the component manager, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager is set, and the
    // inner one stops two threads that both saw null from creating two managers.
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity.
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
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
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!fragmentInjected) {
      // The flag is set before the component call; the cast means this class only works as the
      // base of OrdersTabFragment.
      fragmentInjected = true;
      ((OrdersFragmentComponent) generatedComponent()).inject((OrdersTabFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context, so their own lookups reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
