/*
 * Injects CartPaymentActivity's dependencies through its Dagger Hilt component once a context is
 * available. The constructor registers a listener that calls inject, and the injected flag stops
 * later calls from injecting again. The casts throw ClassCastException unless this object is a
 * CartPaymentActivity implementing GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.cart.payment;

import android.content.Context;

import cartpayment.CartPaymentInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CartPaymentBaseActivity extends BaseActivity {
  private boolean injected = false;

  CartPaymentBaseActivity() {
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
      // The flag is set first, so any repeated inject call returns without touching the component.
      injected = true;
      ((CartPaymentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartPaymentActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
