/*
 * Converts payment replies between JSON and the PaymentResponse types with Gson. Deserializing
 * inspects the raw object's keys to choose a concrete subclass, PaymentSuccessResponse or
 * PaymentSoftDeclineErrorResponse, then hands the same element back to the context to build that
 * subclass. A body matching neither shape is rejected with JsonParseException. Serializing simply
 * delegates to the context.
 */
package me.co.talderia.cosmetics.models.cart.payment.spec;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentResponseAdapter implements JsonDeserializer<PaymentResponse>, JsonSerializer<PaymentResponse> {
    @Override
    public PaymentResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Object deserialize;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(context, "context");
        // The reply must be a JSON object; Gson's getAsJsonObject throws for arrays and
        // primitives.
        JsonObject asJsonObject = json.getAsJsonObject();
        // Checked first, so a body with a response object (the PaymentSuccess) counts as success
        // even if it also has errorCode SOFT_DECLINE.
        if (asJsonObject.has("response") && asJsonObject.get("response").isJsonObject()) {
            deserialize = context.deserialize(json, PaymentResponse.PaymentSuccessResponse.class);
            // Fails if the context yields null, so callers never receive a null PaymentResponse.
            Intrinsics.checkNotNull(deserialize);
            return (PaymentResponse) deserialize;
        } else if (asJsonObject.has("errorCode") && asJsonObject.get("errorCode").getAsString().equals("SOFT_DECLINE")) {
            deserialize = context.deserialize(json, PaymentResponse.PaymentSoftDeclineErrorResponse.class);
            Intrinsics.checkNotNull(deserialize);
            return (PaymentResponse) deserialize;
        } else {
            throw new JsonParseException("Unknown response type");
        }
    }

    @Override
    public JsonElement serialize(PaymentResponse src, Type typeOfSrc, JsonSerializationContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        JsonElement serialize = context.serialize(src);
        Intrinsics.checkNotNullExpressionValue(serialize, "serialize(...)");
        return serialize;
    }
}
