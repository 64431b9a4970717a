/*
 * Retrofit call-adapter factory that selects LiveDataCallAdapter for service methods declared as
 * returning LiveData<ApiResponse<X>>. It returns null for any other raw return type, so Retrofit
 * falls through to its other factories. A LiveData whose type argument is not a parameterized
 * ApiResponse is rejected with an exception.
 */
package me.co.talderia.cosmetics.api.old.service_addons;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.api.old.generics.ApiResponse;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public final class LiveDataCallAdapterFactory extends CallAdapter.Factory {

    
    @Override
    public CallAdapter<?, ?> get(
            Type returnType,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        Intrinsics.checkNotNullParameter(returnType, "returnType");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");

        // Returning null signals "not handled here" to Retrofit.
        if (!Intrinsics.areEqual(CallAdapter.Factory.getRawType(returnType), LiveData.class)) {
            return null;
        } else {

            Type observableType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) returnType);
            Class rawObservableType = CallAdapter.Factory.getRawType(observableType);
            // For example, LiveData<String> fails here, and a raw LiveData<ApiResponse> fails on
            // the next check.
            if (!Intrinsics.areEqual(rawObservableType, ApiResponse.class)) {
                throw new IllegalArgumentException("Type must be a defined ApiResponse");
            } else if (!(observableType instanceof ParameterizedType)) {
                throw new IllegalArgumentException("ApiResponse must be parameterized");
            } else {
                // For LiveData<ApiResponse<User>> this gives User, which the adapter reports as
                // its response type for body conversion.
                Type bodyType = CallAdapter.Factory.getParameterUpperBound(0, (ParameterizedType) observableType);
                Intrinsics.checkNotNull(bodyType);
                return new LiveDataCallAdapter<>(bodyType);
            }
        }
    }
}
