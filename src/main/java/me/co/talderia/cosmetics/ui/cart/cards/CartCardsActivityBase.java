package me.co.talderia.cosmetics.ui.cart.cards;

import android.content.Context;

import base.BaseActivity;

import cartcards.CartBFCardsActivity_GeneratedInjector;

public abstract class CartCardsActivityBase extends BaseActivity {

  CartCardsActivityBase() {
    // Registered in the constructor, so the hook exists before any lifecycle callback runs. It
    // only calls inject().
    _setupInjector();
  }

  private void _setupInjector() {
    G0(new d.b_2() {
      @Override
      public void a(Context context) {
        CartCardsActivityBase.this.inject();
      }
    });
  }

  private boolean injected = false;

  @Override
  protected void inject() {
    // Runs at most once per instance. The flag is set before injecting, so a failure is not
    // retried.
    if (!injected) {
      injected = true;
      ((CartBFCardsActivity_GeneratedInjector) ((i5.c_2) i5.e_2.a(this)).w()).injectCartBFCardsActivity((CartBFCardsActivity) i5.e_2.a(this));
    }
  }
}
