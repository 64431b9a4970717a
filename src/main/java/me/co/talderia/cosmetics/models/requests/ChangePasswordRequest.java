/*
 * Carries the old password, the new one and its repetition, all checked non-null. Nothing here
 * checks that password and re_password match, and with no getters the fields are reachable only
 * through reflection.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordRequest {
    private final String old_password;
    private final String password;
    private final String re_password;

    public ChangePasswordRequest(String old_password, String password, String re_password) {
        Intrinsics.checkNotNullParameter(old_password, "old_password");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(re_password, "re_password");
        this.old_password = old_password;
        this.password = password;
        this.re_password = re_password;
    }
}
