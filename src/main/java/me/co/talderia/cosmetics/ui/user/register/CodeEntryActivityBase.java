package me.co.talderia.cosmetics.ui.user.register;

import android.content.Context;

import base.BaseActivity;

import codeentry.CodeEntryActivity_GeneratedInjector;

import components.ComponentHolder;
import components.ComponentLookup;

import contextaware.OnContextAvailableListener;

/**
 * Injection base for CodeEntryActivity; inject() hands the activity to the injector as a
 * CodeEntryActivity.
 */
public abstract class CodeEntryActivityBase extends BaseActivity {

  /**
   * Flipped before injecting so repeated context callbacks skip the injector.
   */
  private boolean mInjected = false;

  CodeEntryActivityBase() {
    _setupInjection();
  }

  private void _setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  // Injects the activity's dependencies only once.
  @Override
  protected void inject() {
    if (!mInjected) {
      mInjected = true;
      ((CodeEntryActivity_GeneratedInjector) ((ComponentHolder) ComponentLookup.lookup(this)).getComponent()).injectCodeEntryActivity((CodeEntryActivity) ComponentLookup.lookup(this));
    }
  }
}
