package me.co.talderia.cosmetics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** Runs the main looper until the condition holds, letting network calls finish meanwhile. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Lets the screen's delayed work run, as that much time passing would. */
    public static void idleFor(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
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

    /** The texts the screen shows, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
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
