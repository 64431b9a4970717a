/*
 * Base activity that injects PartnersActivity through the Hilt-generated PartnersComponent. The
 * constructor registers a listener that calls inject when ComponentActivity dispatches context
 * availability during onCreate.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.partners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import partners.PartnersComponent;

public abstract class PartnersBaseActivity extends BaseActivity {
   private boolean injected = false;

   PartnersBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            PartnersBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag keeps injection to a single run. The cast to PartnersActivity requires that
      // concrete class; any other subclass throws ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((PartnersComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((PartnersActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
