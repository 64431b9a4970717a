/*
 * Injects CartPaymentWebActivity's dependencies through its Dagger Hilt component once a context
 * is available. The constructor registers the listener that calls inject, and the injected flag
 * stops repeated injection. The casts throw ClassCastException unless this object is a
 * CartPaymentWebActivity that implements GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.cart.payment.web;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import paymentweb.CartPaymentWebInjector;

public abstract class CartPaymentWebBaseActivity extends BaseActivity {
  private boolean injected = false;

  CartPaymentWebBaseActivity() {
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
      // Raising the flag before the component call makes every later inject call a no-op.
      injected = true;
      ((CartPaymentWebInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartPaymentWebActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
