/*
 * Sends app analytics events to Firebase Analytics. init stores the FirebaseAnalytics instance in
 * a static field. Every log method then builds a Bundle, holding at most one string parameter
 * passed through truncateText, and logs it under a fixed event name. All loggers share one shape:
 * a check of the disabled flag, then the bundle, then a lookup of the stored instance that throws
 * if init has not run. So init must be called before the first log call. Most loggers are static,
 * while init and four loggers are instance methods reached through instance.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.util.ContextUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    /**
     * Set only by init and read by every log method. It stays null until init runs, which is why
     * each logger checks it before logging.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    /**
     * Constant false, so the early returns guarding every log method never fire and every event is
     * sent.
     */
    private static final boolean disabled = false;

    /**
     * The way to reach init and the instance-only loggers; the private constructor keeps this the
     * only instance.
     */
    public static final AnalyticsTracker instance = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    /**
     * A null context throws here before the field is touched. A later call replaces the field with
     * whatever FirebaseAnalytics.getInstance returns for that context.
     */
    public final void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * The only logger that accepts nulls: either argument falls back to a placeholder, and both
     * are joined with a spaced dash. For example, endpoint null and error "timeout" become
     * "empty_endpoint - timeout" before truncation.
     */
    public static void logApiError(String endpoint, String error) {
        if (disabled) {
            return;
        }
        if (endpoint == null) {
            endpoint = "empty_endpoint";
        }
        String message = endpoint + " - " + (error != null ? error : "empty error");
        Bundle bundle = new Bundle();
        bundle.putString("endpoint_error", ContextUtilsKt.truncateText(message));
        FirebaseAnalytics analytics = firebaseAnalytics;
        // Before init this throws Kotlin's UninitializedPropertyAccessException naming the field,
        // so the assignment after it is never reached. After init, the stored instance logs the
        // event.
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("api_error", bundle);
    }

    /**
     * Logs the event with an empty Bundle, so it records only that the event happened.
     */
    public static void logApiRegisterSuccess() {
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("api_register_success", bundle);
    }

    public static void logPrizeGameClick(String prizeGame) {
        // A null name throws here, before the disabled check and before anything is logged. Every
        // other string logger except logApiError behaves the same way.
        Intrinsics.checkNotNullParameter(prizeGame, "prizeGame");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("nagradna_igra", ContextUtilsKt.truncateText(prizeGame));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_nagradna_igra", bundle);
    }

    public static void logCategoryClick(String category) {
        Intrinsics.checkNotNullParameter(category, "category");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("kategorija", ContextUtilsKt.truncateText(category));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_kategorija", bundle);
    }

    /**
     * Unlike most loggers this is an instance method, so callers go through instance; the body is
     * the same empty-bundle pattern.
     */
    public final void logNotificationPermissionApproved() {
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("notification_permission_approved", bundle);
    }

    public static void logSpecialsClick(String specials) {
        Intrinsics.checkNotNullParameter(specials, "specials");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("izdvajamo_za_vas", ContextUtilsKt.truncateText(specials));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_izdvajamo_za_vas", bundle);
    }

    /**
     * The received, opened and shown notification loggers each store the title under their own
     * parameter key and event name, so the three stages are logged as separate events.
     */
    public static void logNotificationReceived(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("received_notification_title", ContextUtilsKt.truncateText(title));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("notification_received_android", bundle);
    }

    public final void logNotificationOpened(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("opened_notification_title", ContextUtilsKt.truncateText(title));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("notification_opened_android", bundle);
    }

    public static void logNotificationShown(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("shown_notification_title", ContextUtilsKt.truncateText(title));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("notification_shown_android", bundle);
    }

    public static void logShortcutClick(String shortcut) {
        Intrinsics.checkNotNullParameter(shortcut, "shortcut");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        // Both this parameter key and the event name below contain a non-ASCII letter written as a
        // Unicode escape, so the source stays ASCII while the logged strings carry that letter.
        bundle.putString("pre\u010dica", ContextUtilsKt.truncateText(shortcut));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_pre\u010dica", bundle);
    }

    public final void logHomeBanner(String banner) {
        Intrinsics.checkNotNullParameter(banner, "banner");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("baner", ContextUtilsKt.truncateText(banner));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_baner", bundle);
    }

    public final void logHomeCardClick() {
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_kartica", bundle);
    }

    public static void logProductClick(String item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("proizvod", ContextUtilsKt.truncateText(item));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("home_proizvod", bundle);
    }

    /**
     * Unlike logApiError, this rejects a null message instead of substituting a placeholder.
     */
    public static void logFcmTokenError(String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        if (disabled) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("fcm_token_error", ContextUtilsKt.truncateText(error));
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent("fcm_token_update_error", bundle);
    }
}
