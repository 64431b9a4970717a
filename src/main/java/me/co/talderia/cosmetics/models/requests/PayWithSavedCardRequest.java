package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Carries one flag, triggerSoftDecline, for a payment with a saved card.
 */
public final class PayWithSavedCardRequest {
    private final boolean triggerSoftDecline;

    /**
     * Passes false with mask 1, so the flag ends up true: a request built with no arguments has
     * triggerSoftDecline set.
     */
    public PayWithSavedCardRequest() {
        this(false, 1, (DefaultConstructorMarker) null);
    }

    public final boolean getTriggerSoftDecline() {
        return this.triggerSoftDecline;
    }

    /**
     * The only way to get false is to call this constructor with false directly.
     */
    public PayWithSavedCardRequest(boolean triggerSoftDecline) {
        this.triggerSoftDecline = triggerSoftDecline;
    }

    // Default-argument constructor: bit 1 of mask makes triggerSoftDecline default to true.
    public PayWithSavedCardRequest(boolean triggerSoftDecline, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? true : triggerSoftDecline);
    }
}
