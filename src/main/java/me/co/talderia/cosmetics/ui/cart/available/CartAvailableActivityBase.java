/*
 * Abstract activity base that wires Dagger Hilt field injection into CartAvailableItemsActivity,
 * running it once the activity's context becomes available and guarding it so it runs a single
 * time.
 */
package me.co.talderia.cosmetics.ui.cart.available;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import cartavailable.CartAvailableItemsActivity_GeneratedInjector;

public abstract class CartAvailableActivityBase extends BaseActivity {

  CartAvailableActivityBase() {
    _setupInjector();
  }

  private void _setupInjector() {
    // Injection waits for the context-available callback registered here instead of running in the
    // constructor, where the activity is not yet attached.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CartAvailableActivityBase.this.inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // The flag turns every call after the first into a no-op, whether it comes from the listener
    // or elsewhere.
    if (!injected) {
      // The flag is set before the component call, so a failing injection is not retried. The cast
      // assumes the concrete subclass is CartAvailableItemsActivity.
      injected = true;
      ((CartAvailableItemsActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCartAvailableItemsActivity((CartAvailableItemsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
