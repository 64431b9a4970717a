package me.co.talderia.cosmetics.ui.cart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Shadows;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.core.AppPreferences;
import me.co.talderia.cosmetics.TestBackend;

/** Steps shared by the cart, checkout and order tests. */
public final class CartSteps {
    /** Sends a request to the stand-in as the logged-in user and waits for the reply, redirects followed. */
    public static HttpURLConnection send(String method, String url, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Bearer " + AppPreferences.getToken());
            if (body != null) {
                c.setDoOutput(true);
                c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            return c;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Calls the stand-in's API, to arrange what a test does not exercise; returns the body. */
    public static String api(String method, String path, String json) {
        HttpURLConnection c = send(method, TestBackend.server().baseUrl() + "api/" + path, json);
        try {
            return new String((c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()).readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The "response" object of a stand-in answer. */
    public static JsonObject response(String body) {
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("response");
    }

    /** The current cart's line of the product, or null. */
    public static JsonObject line(int productId) {
        for (JsonElement e : response(api("POST", "cart", null)).getAsJsonArray("allAvailableArticles")) {
            if (e.getAsJsonObject().get("db_id").getAsInt() == productId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Takes every product out of the logged-in user's cart, so a test's own products come first. */
    public static void emptyCart() {
        JsonObject cart = response(api("POST", "cart", null));
        for (String lines : new String[]{"allAvailableArticles", "unavailableArticles"}) {
            for (JsonElement e : cart.getAsJsonArray(lines)) {
                api("PUT", "cart/article/" + e.getAsJsonObject().get("db_id").getAsInt() + "/0/change", null);
            }
        }
    }

    public static <T extends View> T first(View view, Class<T> type) {
        return type.cast(TestBackend.first(view, type::isInstance));
    }

    public static <T extends View> T first(Activity activity, Class<T> type) {
        return first(activity.getWindow().getDecorView(), type);
    }

    private static View showing(Activity activity, String text) {
        View view = TestBackend.first(activity.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getSimpleName() + ": " + TestBackend.texts(activity));
        }
        return view;
    }

    /** Waits until the screen shows a text containing the given one. */
    public static void waitForText(Activity activity, String text) {
        try {
            TestBackend.waitUntil(() -> TestBackend.texts(activity).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            showing(activity, text);
        }
    }

    /** Touches the first text containing the given one as a user would: the view at its centre takes the touch. */
    public static void clickText(Activity activity, String text) {
        TestBackend.tap(showing(activity, text));
    }

    /** The list row that shows the text. */
    public static View row(Activity activity, String text) {
        View view = showing(activity, text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The row's own button: the first view inside it that takes clicks. */
    public static View button(View row) {
        return TestBackend.first(row, v -> v != row && v.hasOnClickListeners());
    }

    /** Waits for the screen the given one starts once its network call is answered, and launches it. */
    public static <T extends Activity> T after(Activity from) {
        TestBackend.waitUntil(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        return TestBackend.next(from);
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
