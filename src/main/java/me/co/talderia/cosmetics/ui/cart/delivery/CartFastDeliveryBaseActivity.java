/*
 * Injects CartFastDeliveryActivity's dependencies through its Dagger Hilt component once a context
 * is available. The constructor registers a context listener, the listener calls inject, and the
 * injected flag stops later calls from injecting again. The casts throw ClassCastException unless
 * this object is a CartFastDeliveryActivity that implements GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.cart.delivery;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import fastdelivery.CartFastDeliveryInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CartFastDeliveryBaseActivity extends BaseActivity {
  private boolean injected = false;

  CartFastDeliveryBaseActivity() {
    registerInjector();
  }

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
    // dependencies are injected only once
    if (!injected) {
      // The flag is set before the component call, so a repeated call through the listener or a
      // subclass returns at once.
      injected = true;
      ((CartFastDeliveryInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartFastDeliveryActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
