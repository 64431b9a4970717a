/*
 * Base activity that injects CartAddressListActivity through the Hilt-generated component, cast as
 * ActivityInjector. The constructor registers a listener that calls inject when ComponentActivity
 * dispatches context availability during onCreate.
 */
package me.co.talderia.cosmetics.ui.cart.address.list;

import app.cart.address.ActivityInjector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CartAddressListBaseActivity extends BaseActivity {
   private boolean injected = false;

   CartAddressListBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CartAddressListBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag keeps injection to one run per instance. The cast to CartAddressListActivity
      // means any other subclass throws ClassCastException here.
      if (!this.injected) {
         this.injected = true;
         ((ActivityInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartAddressListActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
