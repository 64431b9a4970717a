/*
 * Pairs an integer id with a non-null password; with no getters, the fields are reachable only
 * through reflection.
 */
package me.co.talderia.cosmetics.models.requests;

import kotlin.jvm.internal.Intrinsics;

public final class SetPasswordRequest {
    private final int id;
    private final String password;

    public SetPasswordRequest(int id, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        this.id = id;
        this.password = password;
    }
}
