/*
 * Immutable result holder that pairs a Status with optional data, a text message or a
 * string-resource id. Each static factory fills only the fields that belong to its status and
 * leaves the others null. All factories go through the public constructor that ends in a marker
 * parameter, which forwards to the private one.
 */
package me.co.talderia.cosmetics.api.old.generics;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Resource<T> extends LiveData<Resource<T>> {

    private final Status status;

    private final T data;

    private final String message;

    private final Integer messageRes;

    /**
     * Success and loading carry data. Error carries text. A validation error carries a resource id
     * instead of text, so callers must check getMessageRes, not getMessage.
     */
    public static <T> Resource<T> success(T data) {
        return new Resource<T>(Status.SUCCESS, data, null, null, null);
    }

    public static <T> Resource<T> error(String message) {
        return new Resource<T>(Status.ERROR, null, message, null, null);
    }

    public static <T> Resource<T> validationError(Integer messageRes) {
        return new Resource<T>(Status.VALIDATION_ERROR, null, null, messageRes, null);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<T>(Status.LOADING, data, null, null, null);
    }

    public final T getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getMessageRes() {
        return this.messageRes;
    }

    public final Status getStatus() {
        return this.status;
    }

    private Resource(Status status, T data, String message, Integer messageRes) {

        this.status = status;
        this.data = data;
        this.message = message;
        this.messageRes = messageRes;
    }

    @SuppressWarnings("unchecked")
    public /* synthetic */ Resource(Status status, Object data, String message, Integer messageRes, DefaultConstructorMarker defaultConstructorMarker) {
        this(status, (T) data, message, messageRes);
    }
}
