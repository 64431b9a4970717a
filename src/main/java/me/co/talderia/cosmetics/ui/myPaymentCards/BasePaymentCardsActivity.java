/*
 * Injects dependencies into the payment cards activity once, as soon as the activity first has a
 * context. The constructor registers a context listener that calls inject. inject asks the
 * activity, cast to a Hilt GeneratedComponentManager, for its generated component and uses it as a
 * PaymentCardsInjector.
 */
package me.co.talderia.cosmetics.ui.myPaymentCards;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.core2.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import paymentcards.PaymentCardsInjector;

public abstract class BasePaymentCardsActivity extends BaseActivity {
    /**
     * Guards inject, so repeated context callbacks or direct calls inject only once.
     */
    private boolean injected = false;

    BasePaymentCardsActivity() {
        registerInjector();
    }

    // Injects dependencies as soon as a context is available.
    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BasePaymentCardsActivity.this.inject();
            }
        });
    }

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            // The activity must implement GeneratedComponentManager, and its component must be a
            // PaymentCardsInjector; otherwise these casts throw ClassCastException.
            PaymentCardsInjector activityInjector = (PaymentCardsInjector) ((GeneratedComponentManager<?>) UnsafeCasts.unsafeCast(this)).generatedComponent();
            // At runtime this instance must be a MyPaymentCardsActivity for the cast to hold.
            activityInjector.injectPaymentCards((MyPaymentCardsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
