/*
 * Turns Retrofit results into one of three subtypes: an empty result, a success holding the body,
 * or an error holding a text message. `create` handles a response that arrived and `createError`
 * handles a thrown failure. Both are instance methods that read no state, so a caller builds a
 * plain ApiResponse just to reach them, as the LiveData adapter does. The subtypes are immutable
 * holders read through their getters.
 */
package me.co.talderia.cosmetics.api.old.generics;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.models.responses._base.ErrorResponse;

import retrofit2.Response;

/**
 * Common class used by API responses.
 */
public class ApiResponse<T> {

    public final ApiResponse<T> create(Response<T> response) {
        if (response.isSuccessful()) {
            T body = response.body();
            // A 204 status and a successful response with a null body both become the empty
            // result, so a 200 with no body is treated as empty too.
            if (body == null || response.code() == 204) {
                return new ApiEmptyResponse<>();
            } else {
                return new ApiSuccessResponse<>(body);
            }
        } else {
            String errorMsg = null;
            try {
                // Reads the raw error body as text. Only an IOException is caught here; in that
                // case the HTTP status message is used instead.
                errorMsg = Objects.requireNonNull(response.errorBody()).string();
            } catch (IOException e) {
                e.printStackTrace();
                if (errorMsg == null) {
                    errorMsg = response.message();
                }
            }

            String message = "";
            try {
                // The error text is parsed as an ErrorResponse JSON object. If parsing gives null
                // (for example, for empty text) or the JSON is malformed, the message falls back
                // to a fixed prefix plus the status code, so a 500 ends in "500".
                ErrorResponse errorResponse = new Gson().fromJson(errorMsg, ErrorResponse.class);
                message = errorResponse != null ? errorResponse.getResponse() : "Greška " + response.code();
            } catch (JsonSyntaxException e) {
                message = "Greška " + response.code();
            }

            return new ApiErrorResponse<>(message);
        }
    }

    public final ApiResponse<T> createError(Throwable error) {
        // A timeout gets a fixed text. Any other error uses its own message unless that message
        // equals the empty string, which becomes "Server error". A null message is not equal to
        // "", so it is passed on as null.
        String message = (error instanceof SocketTimeoutException) ?
                "Timeout error" : (!Intrinsics.areEqual(error.getMessage(), "") ? error.getMessage() : "Server error");
        return new ApiErrorResponse<>(message);
    }


    public static final class ApiEmptyResponse<T> extends ApiResponse<T> {
    }


    public static final class ApiSuccessResponse<T> extends ApiResponse<T> {

        private final T body;

        public ApiSuccessResponse(T body) {
            super();
            this.body = body;
        }

        public final T getBody() {
            return body;
        }
    }

    public static final class ApiErrorResponse<T> extends ApiResponse<T> {

        private final String errorMessage;

        public ApiErrorResponse(String errorMessage) {
            super();
            this.errorMessage = errorMessage;
        }


        public final String getErrorMessage() {
            return errorMessage;
        }
    }
}
