/*
 * Builds one FragmentComponentManager lazily, using double-checked locking, and exposes its
 * generated component. Both onAttach overloads create the context wrapper if needed and then
 * inject once through TabFragmentInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts, and the default ViewModel factory is routed through DefaultViewModelFactories. The
 * fragment must be a TabbedFragment, and the component must implement TabFragmentInjector.
 */
package app.tabs;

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
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;

/**
 * Base fragment that wraps its context through FragmentComponentManager and injects itself once on attach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   private ContextWrapper contextWrapper;
   /**
    * Stores the result of isFragmentGetContextFixDisabled. getContext uses it to decide whether to
    * return null when there is no base context.
    */
   private boolean contextInitialized;
   /**
    * It is volatile so that the unlocked first check in componentManager sees a fully published
    * manager.
    */
   private volatile FragmentComponentManager componentManagerCache;
   private final Object componentLock = new Object();
   private boolean injected = false;

   HiltBaseFragment(int layoutId) {
      super(layoutId);
   }

   private void initContext() {
      // The wrapper is built only once, and later calls reuse it even if super.getContext changes.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextInitialized = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManagerCache == null) {
         synchronized(this.componentLock) {
            // The second check inside the lock makes sure threads racing past the first check
            // create only one manager.
            if (this.componentManagerCache == null) {
               this.componentManagerCache = this.createComponentManager();
            }
         }
      }

      return this.componentManagerCache;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void inject() {
      if (!this.injected) {
         // The flag is set before injecting, so the calls from both onAttach overloads and any
         // repeated attach inject only once.
         this.injected = true;
         // The cast throws ClassCastException if the generated component does not implement
         // TabFragmentInjector.
         Object component = this.generatedComponent();
         ((TabFragmentInjector)component).inject((TabbedFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean sameActivity = false;
      ContextWrapper contextWrapper = this.contextWrapper;
      // The check passes on the first attach, when there is no wrapper yet, or when the wrapper's
      // activity is the one being attached. Attaching to a different activity fails checkState.
      if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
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
      // Returns null only when there is no base context and the stored flag is false. Otherwise it
      // builds the wrapper if missing and returns it.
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
      // Inflated views get a context built by FragmentComponentManager instead of the plain fragment
      // inflater's context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
