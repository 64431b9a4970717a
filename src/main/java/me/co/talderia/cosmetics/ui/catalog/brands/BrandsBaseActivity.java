/*
 * Injects BrandsActivity's dependencies through its Dagger Hilt component once a context is
 * available. The constructor registers a context listener that calls inject, and the injected flag
 * prevents injecting twice. The casts throw ClassCastException unless this object is a
 * BrandsActivity implementing GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.catalog.brands;

import android.content.Context;

import brands.BrandsInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BrandsBaseActivity extends BaseActivity {
  private boolean injected = false;

  BrandsBaseActivity() {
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
      // The flag is raised before the component call, so repeat calls return at once.
      injected = true;
      ((BrandsInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((BrandsActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
