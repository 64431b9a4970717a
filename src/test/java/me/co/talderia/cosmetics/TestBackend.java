package me.co.talderia.cosmetics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.core.AppPreferences;
import app.di.network.ApiProvider;
import app.di.network.RetrofitProvider;
import backend.ShopServer;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import login.LoginRepository;
import login.LoginViewModel;

/**
 * Starts the backend stand-in once and points the app at it, and drives screens the way the app
 * joins them: the next screen a screen starts is launched from the Intent it started.
 */
public final class TestBackend {
    private static ShopServer server;
    private static Object resetFor;

    private TestBackend() {
    }

    /** The server, started on a free loopback port before the app reads its address. */
    public static synchronized ShopServer server() {
        if (server == null) {
            try {
                server = ShopServer.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            System.setProperty("cosmetics.baseUrl", server.baseUrl());
        }
        // Each test case (each has its own application) starts from the seeded data.
        if (RuntimeEnvironment.getApplication() != resetFor) {
            server.reset();
            resetFor = RuntimeEnvironment.getApplication();
        }
        return server;
    }

    /** Logs in against the stand-in through the login screen's view model, which stores the user. */
    public static void logIn(String phone, String password) {
        server();
        LoginViewModel viewModel = new LoginViewModel(new LoginRepository(ApiProvider.provideApi(RetrofitProvider.provideRetrofit())));
        Job events = FlowKt.launchIn(viewModel.getEvents(), CoroutineScopeKt.MainScope());
        viewModel.login(phone, phone, password);
        waitUntil(() -> AppPreferences.instance.isLoggedIn());
        events.cancel(null);
    }

    /** Registers a fresh user with the stand-in (SMS code, sign-up, password) and logs in as them; returns the phone. */
    public static String logInAsNewUser() {
        String phone = String.format("38269%06d", System.nanoTime() / 1000 % 1000000);
        call("GET", "api/send_code?phoneNumber=" + phone, null);
        call("POST", "api/check_code", "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + server().lastSmsCode(phone) + "\"}");
        String id = com.google.gson.JsonParser.parseString(call("POST", "api/register", "{\"phoneNumber\":\"" + phone
                + "\",\"name\":\"Nova\",\"surname\":\"Korisnica\"}")).getAsJsonObject().get("id").getAsString();
        call("POST", "api/set_password", "{\"id\":" + id + ",\"password\":\"nova1234\"}");
        AppPreferences.instance.clear();
        logIn(phone, "nova1234");
        return phone;
    }

    /** Sends a request to the stand-in as the logged-in user (a JSON or form body); returns the reply's body. */
    public static String call(String method, String path, String body) {
        java.net.http.HttpRequest.Builder request = java.net.http.HttpRequest.newBuilder(java.net.URI.create(server().baseUrl() + path))
                .method(method, body == null ? java.net.http.HttpRequest.BodyPublishers.noBody() : java.net.http.HttpRequest.BodyPublishers.ofString(body))
                .header("Content-Type", body != null && body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
        if (AppPreferences.instance.isLoggedIn()) {
            request.header("Authorization", "Bearer " + AppPreferences.instance.getToken());
        }
        try {
            return java.net.http.HttpClient.newHttpClient().send(request.build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The first shown view whose text or description contains the given text. */
    public static View shown(Activity activity, String text) {
        ArrayList<View> out = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(out, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        if (out.isEmpty()) {
            throw new AssertionError("nothing shows " + text + " in " + texts(activity));
        }
        return out.get(0);
    }

    /** Types into the first text field inside the view, as the keyboard would. */
    public static void type(View view, String text) {
        if (view instanceof android.widget.EditText) {
            ((android.widget.EditText) view).setText(text);
            return;
        }
        ArrayList<View> fields = new ArrayList<>();
        view.addFocusables(fields, View.FOCUS_DOWN, View.FOCUSABLES_ALL);
        fields.stream().filter(f -> f instanceof android.widget.EditText).findFirst()
                .map(f -> (android.widget.EditText) f).orElseThrow(() -> new AssertionError("no text field")).setText(text);
    }

    /** The row a list shows at the position, scrolled into view first as a user would. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(20);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        if (row == null) {
            throw new AssertionError("the list shows no row " + position);
        }
        return row.itemView;
    }

    /**
     * Runs the main looper until the condition holds, letting network calls finish meanwhile; the
     * screen's clock moves a frame on each round, so its animations and layouts go on as they would.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idleFor(16);
            pause();
        }
        ShadowLooper.idleMainLooper();
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screen's delayed work run, as that much time passing would. */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** Ends a pager's slide to its current page, as the frames Robolectric never draws would. */
    public static void settle(androidx.viewpager.widget.ViewPager pager) {
        idleFor(1000);
        pager.computeScroll(); // reaches the page
        pager.computeScroll(); // ends the scroll
    }

    /** Launches the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Touches the first shown view under root whose text contains the given text, scrolling the
     * lists under root row by row until it shows.
     */
    public static void click(View root, String text) {
        View view = find(root, text);
        long end = System.currentTimeMillis() + 15000;
        // Scrolls row by row (and round again) while the screen's data may still be arriving.
        for (int row = 1; view == null && System.currentTimeMillis() < end; row = row % 20 + 1) {
            scrollTo(root, row);
            idleFor(100);
            pause();
            view = find(root, text);
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        tap(view);
    }

    /**
     * Touches the view at its centre, as a finger would, once it is scrolled into sight: the touch
     * goes to whatever the window shows at that point. The view must show a word or an image.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        // scrolled into sight again when a picture that came meanwhile has pushed it out
        for (int round = 0; round < 10; round++) {
            view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idleFor(300);
            view.getLocationInWindow(at);
            int middle = at[1] + view.getHeight() / 2;
            if (middle >= 0 && middle < view.getRootView().getHeight()) {
                break;
            }
        }
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.empty : view.getId())
                    + " can't be touched: " + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : ", not shown"));
        }
        if (!showsWordOrImage(view)) {
            throw new AssertionError(view.getResources().getResourceEntryName(view.getId() == View.NO_ID ? android.R.id.empty : view.getId())
                    + " shows no word or image");
        }
        // a finger's touch puts the windows in touch mode, as the device does
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        idleFor(300);
    }

    private static boolean showsWordOrImage(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && (((TextView) view).getText().length() > 0 || ((TextView) view).getHint() != null)
                || view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null
                || view instanceof android.widget.CompoundButton || !(view instanceof ViewGroup) && view.getBackground() != null) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsWordOrImage(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    private static void scrollTo(View view, int row) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            ((androidx.recyclerview.widget.RecyclerView) view).scrollToPosition(row);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollTo(((ViewGroup) view).getChildAt(i), row);
        }
    }

    private static View find(View view, String text) {
        return first(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contains(text));
    }

    /** The first visible view, in layout order, that passes the test. */
    public static View first(View view, Predicate<View> test) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (test.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Hands the result a finished screen set back to the screen that started it, as the system does. */
    public static void returnResult(Activity parent, Activity child) {
        Shadows.shadowOf(parent).receiveResult(child.getIntent(), Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    /** The root of the screen's own layout, inside the frame the app's base screen wraps it in. */
    public static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(me.co.talderia.cosmetics.R.id.container_main)).getChildAt(0);
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    /** The texts shown under a view (a sheet's or a tab page's), in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
