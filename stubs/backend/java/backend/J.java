// Stand-in for the shop's backend server, written from the app's calls: small JSON helpers shared by the stand-in.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class J {
    /** Nulls are left out, so an absent "error" means success to the app. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private J() {}

    /** Object from key/value pairs; values may be String, Number, Boolean, JsonElement, Iterable, Map or null. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), el(x)));
            return o;
        }
        if (v instanceof Iterable<?> it) {
            JsonArray a = new JsonArray();
            for (Object x : it) a.add(el(x));
            return a;
        }
        throw new IllegalArgumentException(v.getClass().getName());
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static String s(JsonObject o, String k, String dflt) {
        String v = s(o, k);
        return v == null ? dflt : v;
    }

    static int i(JsonObject o, String k) {
        try {
            return has(o, k) ? o.get(k).getAsInt() : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    /** Read like the app's BooleanTypeAdapter: true, non-zero numbers and "true". */
    static boolean b(JsonObject o, String k) {
        if (!has(o, k) || !o.get(k).isJsonPrimitive()) return false;
        JsonPrimitive p = o.getAsJsonPrimitive(k);
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        return p.getAsString().equalsIgnoreCase("true") || p.getAsString().equals("1");
    }

    static JsonArray a(JsonObject o, String k) {
        return has(o, k) ? o.getAsJsonArray(k) : new JsonArray();
    }

    static java.util.List<JsonObject> objs(JsonArray a) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static JsonObject obj(JsonObject o, String k) {
        return has(o, k) ? o.getAsJsonObject(k) : new JsonObject();
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
