package app.tabs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.core2.BaseFragment;

import app.fragment.FragmentFlags;

import factories.DefaultFactoryProvider;

import managers.ComponentManager;

import components.ComponentHolder;
import components.ComponentLookup;
import components.Preconditions;

/**
 * Base fragment that wraps its context through ComponentManager and injects itself once on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements ComponentHolder {
   private ContextWrapper contextWrapper;
   private boolean contextInitialized;
   private volatile ComponentManager componentManagerCache;
   private final Object componentLock = new Object();
   private boolean injected = false;

   HiltBaseFragment(int layoutId) {
      super(layoutId);
   }

   /**
    * Only the first call builds the wrapper. contextInitialized keeps the FragmentFlags result
    * from that moment and is not refreshed later.
    */
   private void initContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = ComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInitialized = FragmentFlags.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultFactoryProvider.createFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Double-checked locking. The volatile field makes the manager visible to other threads once
    * published, and the lock ensures it is created at most once.
    */
   public final ComponentManager componentManager() {
      if (this.componentManagerCache == null) {
         synchronized(this.componentLock) {
            if (this.componentManagerCache == null) {
               this.componentManagerCache = this.createComponentManager();
            }
         }
      }

      return this.componentManagerCache;
   }

   protected ComponentManager createComponentManager() {
      return new ComponentManager(this);
   }

   protected void inject() {
      // Both onAttach overloads call this, and the flag keeps injection to a single run.
      if (!this.injected) {
         this.injected = true;
         Object component = this.generatedComponent();
         ((TabFragmentInjector)component).inject((TabbedFragment)ComponentLookup.find(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = false;
      ContextWrapper contextWrapper = this.contextWrapper;
      // The first attach passes because no wrapper exists yet. A later attach to a different
      // activity fails the state check.
      if (contextWrapper == null || ComponentManager.getActivity(contextWrapper) == activity) {
         sameActivity = true;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Before attach this returns null unless the flag captured in initContext is set.
      if (super.getContext() == null && !this.contextInitialized) {
         return null;
      } else {
         this.initContext();
         return this.contextWrapper;
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context built by ComponentManager instead of the plain fragment
      // inflater's context.
      return inflater.cloneInContext(ComponentManager.createLayoutInflater(inflater, this));
   }
}
