/*
 * Base activity that injects AboutBFActivity through the Hilt-generated AboutComponent. The
 * constructor registers a listener that calls inject when ComponentActivity dispatches context
 * availability during onCreate.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.about;

import about.AboutComponent;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AboutBaseActivity extends BaseActivity {
   private boolean injected = false;

   AboutBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            AboutBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag turns repeat calls into no-ops. The cast to AboutBFActivity means only that
      // subclass can run this; any other throws ClassCastException.
      if (!this.injected) {
         this.injected = true;
         ((AboutComponent)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((AboutBFActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
