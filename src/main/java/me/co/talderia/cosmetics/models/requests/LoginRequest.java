/*
 * Carries login credentials plus device details: phone number, password, operating system, device
 * id and a token. Callers can pass all five, or use the three-argument constructor, which routes
 * through the mask constructor so that deviceId comes from ContextUtilsKt.getDeviceId and token
 * from AppPreferences at construction time. Every value ends up checked non-null by the
 * five-argument constructor.
 */
package me.co.talderia.cosmetics.models.requests;

import app.core.AppPreferences;

import app.ui.util.ContextUtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LoginRequest {
    private final String deviceId;
    private final String os;
    private final String password;
    private final String phoneNumber;
    private final String token;

    public LoginRequest(String phoneNumber, String password, String os, String deviceId, String token) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(token, "token");
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.os = os;
        this.deviceId = deviceId;
        this.token = token;
    }

    /**
     * deviceId and token are filled from the device and the stored preferences.
     */
    public LoginRequest(String phoneNumber, String password, String os) {
        // Mask 24 is 8 plus 16, so both deviceId and token are replaced by their defaults and the
        // nulls passed for them are never used.
        this(phoneNumber, password, os, null, null, 24, null);
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getOs() {
        return this.os;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getToken() {
        return this.token;
    }

    // Default-argument constructor: bits 8 and 0x10 of mask fill deviceId and token from the device and stored preferences.
    public LoginRequest(String phoneNumber, String password, String os, String deviceId, String token, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bits 1, 2 and 4 are ignored, so phoneNumber, password and os must always be passed; a
        // default source returning null is rejected by the main constructor.
        this(phoneNumber, password, os, (mask & 8) != 0 ? ContextUtilsKt.getDeviceId() : deviceId, (mask & 16) != 0 ? AppPreferences.instance.getToken() : token);
    }
}
