/*
 * Hands this activity, as a CartPaymentTypesActivity, to its Dagger Hilt component once a context
 * is available. The constructor registers the listener that calls inject. The component, cast to
 * PaymentTypesCallback, receives the activity through onPaymentTypesSelected, and the injected
 * flag stops a second call.
 */
package me.co.talderia.cosmetics.ui.cart.payment_types;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import payment.PaymentTypesCallback;

public abstract class CartPaymentTypesBaseActivity extends BaseActivity {
  private boolean injected = false;

  CartPaymentTypesBaseActivity() {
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
      // The flag is set first, so onPaymentTypesSelected runs at most once for this activity
      // through this method.
      injected = true;
      ((PaymentTypesCallback) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).onPaymentTypesSelected((CartPaymentTypesActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
