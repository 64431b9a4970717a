/*
 * Turns a JSON element into a Boolean when registered with Gson, mapping several JSON types onto
 * true or false instead of failing on an unexpected type.
 */
package me.co.talderia.cosmetics.models.cart.payment.spec;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BooleanTypeAdapter implements JsonDeserializer {
    // Accepts booleans, numbers (non-zero is true) and the string "true" in any case; anything else is false.
    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        boolean nonZero;
        Intrinsics.checkNotNullParameter(json, "json");
        Intrinsics.checkNotNullParameter(typeOfT, "typeOfT");
        Intrinsics.checkNotNullParameter(context, "context");
        boolean result = false;
        // Objects and arrays yield false instead of throwing, so a badly shaped value reads as
        // false.
        if (!json.isJsonPrimitive()) {
            return false;
        }
        JsonPrimitive asJsonPrimitive = json.getAsJsonPrimitive();
        if (asJsonPrimitive.isBoolean()) {
            result = asJsonPrimitive.getAsBoolean();
        } else {
            if (asJsonPrimitive.isNumber()) {
                // The number is converted to int before the test, so 2 reads as true, 0 as false,
                // and a fraction such as 0.5, truncated to 0, also as false.
                if (asJsonPrimitive.getAsInt() != 0) {
                    nonZero = true;
                } else {
                    nonZero = false;
                }
                return Boolean.valueOf(nonZero);
            } else if (asJsonPrimitive.isString()) {
                // Case-insensitive comparison: "TRUE" and "True" give true, while the strings "1"
                // or "yes" give false.
                result = StringsKt.equals(asJsonPrimitive.getAsString(), "true", true);
            }
        }
        return Boolean.valueOf(result);
    }
}
