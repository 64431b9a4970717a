/*
 * Base activity that injects CartEditAddressActivity through the Hilt-generated
 * CartEditAddressComponent. The constructor registers a listener that calls inject when
 * ComponentActivity dispatches context availability during onCreate.
 */
package me.co.talderia.cosmetics.ui.cart.address.edit;

import addressedit.CartEditAddressComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CartEditAddressBaseActivity extends BaseActivity {
   private boolean injected = false;

   CartEditAddressBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CartEditAddressBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag ensures injection happens only once. The cast to CartEditAddressActivity means a
      // different subclass would throw ClassCastException here.
      if (!this.injected) {
         this.injected = true;
         ((CartEditAddressComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((CartEditAddressActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
