/*
 * Base for the order details activity that has Hilt inject it: the constructor registers a
 * context-available listener, the listener calls inject(), and inject() hands the activity to the
 * generated OrderDetailsComponent. The injected flag turns every later call into a no-op, so
 * injection runs at most once per instance.
 */
package me.co.talderia.cosmetics.ui.orders.details;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.UnsafeCasts;

import orderdetails.OrderDetailsComponent;

public abstract class BaseOrderDetailsActivity extends BaseActivity {
  private boolean injected = false;

  BaseOrderDetailsActivity() {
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
      ((OrderDetailsComponent) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((OrderDetailsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
