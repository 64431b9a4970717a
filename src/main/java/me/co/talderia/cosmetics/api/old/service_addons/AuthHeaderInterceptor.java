/*
 * OkHttp interceptor that adds an Authorization header and JSON Accept and Content-Type headers to
 * each outgoing request before passing it down the chain.
 */
package me.co.talderia.cosmetics.api.old.service_addons;

import app.core.AppPreferences;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import me.co.talderia.cosmetics.api.old.ServiceGenerator;

public final class AuthHeaderInterceptor implements Interceptor {

    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        Request request = chain.request();
        // When ServiceGenerator reports that the API key serves as the token, the Authorization
        // value is an empty string. Otherwise it is "Bearer " followed by the stored token.
        String token = ServiceGenerator.INSTANCE.useApiKeyAsToken() ? "" : "Bearer " + AppPreferences.instance.getToken();

        // Headers.Builder.add appends, so a header already present with the same name is kept
        // alongside the new one.
        Headers headers = request.headers()
                .newBuilder()
                .add("Authorization", token)
                .add("Accept", "application/json")
                .add("Content-Type", "application/json")
                .build();
        return chain.proceed(request.newBuilder().headers(headers).build());
    }
}
