/*
 * Holds the result of a login: a user id, a status string and an access and refresh token pair.
 * The two tokens are the only mutable fields, so a later token refresh can replace them in place
 * while userId and status stay as constructed. The @SerializedName annotations make Gson map them
 * to the snake_case keys access_token and refresh_token.
 */
package me.co.talderia.cosmetics.models;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginData {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    private final String status;
    private final int userId;

    public LoginData(int userId, String accessToken, String refreshToken, String status) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(status, "status");
        this.userId = userId;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.status = status;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    public final String getStatus() {
        return this.status;
    }

    public final int getUserId() {
        return this.userId;
    }

    /**
     * Both setters reject null, keeping the non-null guarantee the constructor sets up for the
     * tokens.
     */
    public final void setAccessToken(String accessToken) {
        Intrinsics.checkNotNullParameter(accessToken, "<set-?>");
        this.accessToken = accessToken;
    }

    public final void setRefreshToken(String refreshToken) {
        Intrinsics.checkNotNullParameter(refreshToken, "<set-?>");
        this.refreshToken = refreshToken;
    }
}
