/*
 * Base activity that attaches CallCenterActivity to the Hilt-generated component, cast as
 * CallCenterHandler. The constructor registers a listener that calls inject when ComponentActivity
 * dispatches context availability during onCreate.
 */
package me.co.talderia.cosmetics.ui.call_center;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.callcenter.CallCenterHandler;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class CallCenterBaseActivity extends BaseActivity {
   private boolean injected = false;

   CallCenterBaseActivity() {
      this.registerInjection();
   }

   // Injects dependencies as soon as the activity has a context.
   private void registerInjection() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            CallCenterBaseActivity.this.inject();
         }
      });
   }

   @Override
   protected void inject() {
      // The flag makes attachTo run at most once per instance. The cast requires the instance to
      // be a CallCenterActivity; otherwise ClassCastException is thrown.
      if (!this.injected) {
         this.injected = true;
         ((CallCenterHandler)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).attachTo((CallCenterActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
