/*
 * Injects CartActivity's dependencies through the activity's Dagger Hilt component when the
 * context becomes available. The constructor registers the listener that calls inject, and the
 * injected flag makes later calls do nothing. The casts fail with ClassCastException unless this
 * object is a CartActivity implementing GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.cart.main;

import android.content.Context;

import cart.CartInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CartBaseActivity extends BaseActivity {
  private boolean injected = false;

  CartBaseActivity() {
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
      // The flag is raised first, so a second inject call never reaches the component.
      injected = true;
      ((CartInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
