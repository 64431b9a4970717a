/*
 * OkHttp interceptor that passes the request through unchanged and adds a JSON UTF-8 Content-Type
 * header to the response it returns. addHeader appends, so any Content-Type sent by the server
 * remains as well.
 */
package me.co.talderia.cosmetics.api.old.service_addons;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ResponseInterceptor implements Interceptor {

    
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Response response = chain.proceed(chain.request());
        return response.newBuilder()
                .addHeader("Content-Type", "application/json; charset=utf-8")
                .build();
    }
}
