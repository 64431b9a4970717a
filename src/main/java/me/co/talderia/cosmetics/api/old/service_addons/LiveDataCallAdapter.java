/*
 * Retrofit CallAdapter that exposes a Call as a LiveData emitting a single ApiResponse. The
 * request is enqueued only when the LiveData first becomes active, that is, when it gains an
 * active observer. The callback result is converted through ApiResponse.create or createError and
 * delivered with postValue, which may be called from any thread.
 */
package me.co.talderia.cosmetics.api.old.service_addons;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.api.old.generics.ApiResponse;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

public final class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>> {

    /**
     * Body type that Retrofit reports through responseType() to choose the response converter; the
     * factory extracts it from the declared return type.
     */
    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        Intrinsics.checkNotNullParameter(responseType, "responseType");
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return this.responseType;
    }

    
    @Override
    public LiveData<ApiResponse<R>> adapt(final Call<R> call) {
        Intrinsics.checkNotNullParameter(call, "call");
        LiveData val = new LiveData<ApiResponse<R>>() {
            @Override
            protected void onActive() {
                super.onActive();
                // A throwaway instance used only to reach create and createError; it holds no
                // state.
                final ApiResponse apiResponse = new ApiResponse();
                // A Call can run only once. If the LiveData becomes active again after its
                // observers leave, the request is not repeated and observers get the value already
                // posted.
                if (!call.isExecuted()) {
                    call.enqueue(new Callback<R>() {
                        @Override
                        public void onFailure(Call<R> call, Throwable t) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(t, "t");
                            // Network or conversion failure, including a timeout, becomes an error
                            // result with a message.
                            ApiResponse createError = apiResponse.createError(t);
                            postValue(createError);
                        }

                        @Override
                        public void onResponse(Call<R> call, Response<R> response) {
                            Intrinsics.checkNotNullParameter(call, "call");
                            Intrinsics.checkNotNullParameter(response, "response");
                            // Any HTTP response, successful or not, is mapped to an empty, success
                            // or error result.
                            ApiResponse create = apiResponse.create(response);
                            postValue(create);
                        }
                    });
                }
            }
        };
        return val;
    }
}
