/*
 * Injects CartMessageActivity's dependencies through its Dagger Hilt component once a context is
 * available. The constructor registers a context listener that calls inject, and the injected flag
 * keeps any later call from injecting twice. The casts throw ClassCastException unless this object
 * is a CartMessageActivity implementing GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.cart.message;

import android.content.Context;

import cartmessage.CartMessageInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CartMessageBaseActivity extends BaseActivity {
  private boolean injected = false;

  CartMessageBaseActivity() {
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
      // The flag is raised before injecting, so repeat calls skip the component entirely.
      injected = true;
      ((CartMessageInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartMessageActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
