package me.co.talderia.cosmetics.ui.cart.delivery;

import android.content.Context;

import contextaware.OnContextAvailableListener;

import core.BaseActivity;

import fastdelivery.CartFastDeliveryInjector;

import hilt.ComponentHolder;
import hilt.ComponentLookup;

/**
 * Base for CartFastDeliveryActivity. Its dependencies are injected once the activity's context
 * becomes available. The listener is registered in the constructor so that callback is caught.
 */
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
      // The flag is set before injecting, so a repeated context callback does nothing.
      injected = true;
      ((CartFastDeliveryInjector) ((ComponentHolder) ComponentLookup.unsafeCast(this)).generatedComponent()).inject((CartFastDeliveryActivity) ComponentLookup.unsafeCast(this));
    }
  }
}
