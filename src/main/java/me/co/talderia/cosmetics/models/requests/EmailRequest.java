/*
 * Holds a single non-null phoneNumber field and exposes no getters.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class EmailRequest {
    private final String phoneNumber;

    public EmailRequest(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }
}
