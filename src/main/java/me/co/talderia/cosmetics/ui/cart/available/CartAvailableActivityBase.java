package me.co.talderia.cosmetics.ui.cart.available;

import android.content.Context;

import base.BaseActivity;

import cartavailable.CartAvailableItemsActivity_GeneratedInjector;

public abstract class CartAvailableActivityBase extends BaseActivity {

  CartAvailableActivityBase() {
    // Registered in the constructor, so the hook exists before any lifecycle callback runs. It
    // only calls inject().
    _setupInjector();
  }

  private void _setupInjector() {
    G0(new d.b_2() {
      @Override
      public void a(Context context) {
        CartAvailableActivityBase.this.inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Runs at most once per instance. The flag is set before injecting, so a failed injection is
    // not retried.
    if (!injected) {
      injected = true;
      ((CartAvailableItemsActivity_GeneratedInjector) ((i5.c_2) i5.e_2.a(this)).w()).injectCartAvailableItemsActivity((CartAvailableItemsActivity) i5.e_2.a(this));
    }
  }
}
