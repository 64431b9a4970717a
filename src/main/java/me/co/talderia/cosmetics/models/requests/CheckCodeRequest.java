/*
 * Pairs a code with a phone number, both checked non-null; with no getters, the fields are
 * reachable only through reflection.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class CheckCodeRequest {
    private final String code;
    private final String phoneNumber;

    public CheckCodeRequest(String code, String phoneNumber) {
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.code = code;
        this.phoneNumber = phoneNumber;
    }
}
