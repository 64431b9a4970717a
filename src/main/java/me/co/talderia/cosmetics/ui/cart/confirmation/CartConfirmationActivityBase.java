/*
 * Abstract activity base that injects CartConfirmationActivity's fields through Dagger Hilt once
 * the activity's context is available, with a flag so injection happens only once.
 */
package me.co.talderia.cosmetics.ui.cart.confirmation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import cartconfirmation.CartConfirmationActivity_GeneratedInjector;

public abstract class CartConfirmationActivityBase extends BaseActivity {

  CartConfirmationActivityBase() {
    _setupInjector();
  }

  private void _setupInjector() {
    // Injection runs from the context-available callback rather than the constructor, where the
    // activity has no context yet.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        CartConfirmationActivityBase.this.inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Repeated calls return immediately after the first one has set the flag.
    if (!injected) {
      // The flag is set before injecting, so an exception during injection is not retried. The
      // cast assumes the concrete activity is CartConfirmationActivity.
      injected = true;
      ((CartConfirmationActivity_GeneratedInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCartConfirmationActivity((CartConfirmationActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
