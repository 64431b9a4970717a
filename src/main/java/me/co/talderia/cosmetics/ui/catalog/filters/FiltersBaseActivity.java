/*
 * Injects FiltersActivity's dependencies through its Dagger Hilt component once a context is
 * available. The constructor registers a listener that calls inject, and the injected flag stops
 * later calls from injecting again. The casts throw ClassCastException unless this object is a
 * FiltersActivity implementing GeneratedComponentManagerHolder.
 */
package me.co.talderia.cosmetics.ui.catalog.filters;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import filtering.FiltersInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FiltersBaseActivity extends BaseActivity {
  private boolean injected = false;

  FiltersBaseActivity() {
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
      // The flag is set before injecting, so any repeat inject call leaves the component alone.
      injected = true;
      ((FiltersInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((FiltersActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
