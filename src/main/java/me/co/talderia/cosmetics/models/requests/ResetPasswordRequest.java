/*
 * Carries a phone number with a new password and its repetition, each checked non-null; nothing
 * here compares the two passwords, and the fields have no getters.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordRequest {
    private final String password;
    private final String phoneNumber;
    private final String re_password;

    public ResetPasswordRequest(String phoneNumber, String password, String re_password) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(re_password, "re_password");
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.re_password = re_password;
    }
}
