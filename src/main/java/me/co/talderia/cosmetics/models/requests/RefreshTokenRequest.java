/*
 * Carries the data for a token refresh: refresh token, user id, device id, token and operating
 * system. The no-argument constructor fills every value at construction time from AppPreferences
 * and ContextUtilsKt.getDeviceId, with "android" as os. Gson writes refreshToken under the key
 * refresh_token; the other fields keep their own names.
 */
package me.co.talderia.cosmetics.models.requests;

import app.core.AppPreferences;

import app.ui.util.ContextUtilsKt;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshTokenRequest {
    @SerializedName("refresh_token")
    private final String refreshToken;
    private final String userId;
    private final String deviceId;
    private final String token;
    private final String os;

    public RefreshTokenRequest() {
        // Mask 31 sets all five low bits, so each null argument is replaced by its default before
        // the main constructor runs.
        this(null, null, null, null, null, 31, null);
    }

    public RefreshTokenRequest(String refreshToken, String userId, String deviceId, String token, String os) {
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(deviceId, "deviceId");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(os, "os");
        this.refreshToken = refreshToken;
        this.userId = userId;
        this.deviceId = deviceId;
        this.token = token;
        this.os = os;
    }

    // Default-argument constructor: each set bit of mask takes that value from stored preferences, the device or "android".
    public RefreshTokenRequest(String refreshToken, String userId, String deviceId, String token, String os, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Any default that comes back null is rejected by the main constructor's null checks.
        this((mask & 1) != 0 ? AppPreferences.instance.getRefreshToken() : refreshToken, (mask & 2) != 0 ? AppPreferences.instance.getUserId() : userId, (mask & 4) != 0 ? ContextUtilsKt.getDeviceId() : deviceId, (mask & 8) != 0 ? AppPreferences.instance.getToken() : token, (mask & 16) != 0 ? "android" : os);
    }
}
