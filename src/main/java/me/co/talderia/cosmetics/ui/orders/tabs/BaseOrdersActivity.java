/*
 * Base for the orders activity: the constructor registers a listener that calls inject() when the
 * context becomes available, and inject() passes the activity to the generated OrdersComponent
 * exactly once, guarded by the injected flag.
 */
package me.co.talderia.cosmetics.ui.orders.tabs;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import orders.OrdersComponent;

public abstract class BaseOrdersActivity extends BaseActivity {
  private boolean injected = false;

  BaseOrdersActivity() {
    registerInjector();
  }

  /**
   * Injects the activity as soon as its context is available.
   */
  private void registerInjector() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((OrdersComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OrdersActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
