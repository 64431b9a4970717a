/*
 * Stores the user's session and device settings in one private SharedPreferences file: login and
 * refresh tokens, user id, cached cards as JSON, push token, and several boolean flags.
 * PreferenceStore does the reading and writing, looking the file up again through the application
 * instance on each access. The static methods of AppPreferences forward to its single instance.
 * Reads fall back to defaults for missing keys, writes go through apply, and clear removes only
 * the user-bound keys.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import me.co.talderia.cosmetics.AndroidApp;
import me.co.talderia.cosmetics.models.Card;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppPreferences {
    /**
     * The single store; the private constructor leaves this field as the way to reach it.
     */
    public static final PreferenceStore instance = new PreferenceStore(null);

    // Kotlin callers reach these through the class itself; each forwards to instance.
    public static String getToken() {
        return instance.getToken();
    }

    public static boolean isPushTokenMissing() {
        return instance.isPushTokenMissing();
    }

    public static void savePushToken(String token) {
        instance.savePushToken(token);
    }

    /**
     * Writes the same PUSH_TOKEN key as savePushToken, so the two names are interchangeable.
     */
    public static void saveFcmToken(String token) {
        instance.savePushToken(token);
    }

    /**
     * Returns 1 when push is enabled or the flag was never written, and 0 when it was set to
     * false.
     */
    public static int getNotificationMode() {
        return instance.getPushSetting();
    }

    public static void saveCards(Card[] data) {
        instance.saveCards(data);
    }

    public static void saveUserId(String id) {
        instance.saveUserId(id);
    }

    public static void saveUserToken(String token) {
        instance.saveUserToken(token);
    }

    public static void saveRefreshToken(String token) {
        instance.saveRefreshToken(token);
    }

    public static void setCityConfirmed() {
        instance.setCityConfirmed();
    }

    public static void clearUser() {
        instance.clear();
    }

    /**
     * The retried request is the deletion of the stored user, so this gives that user's id.
     */
    public static String getLastRequest() {
        return instance.getUserId();
    }

    public static final class PreferenceStore {
        private PreferenceStore() {
        }

        public /* synthetic */ PreferenceStore(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Looks up COSMETICS_PREFS in mode 0, which is Context.MODE_PRIVATE, from the application
         * instance, so that instance must exist before any read or write. Android returns the same
         * SharedPreferences object for a given name, so looking it up on every access does not
         * reopen the file.
         */
        private final SharedPreferences prefs() {
            SharedPreferences sharedPreferences = AndroidApp.companion
                    .getInstance().getSharedPreferences("COSMETICS_PREFS", 0);

            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
            return sharedPreferences;
        }

        public final void clearTokens() {
            SharedPreferences.Editor editor = prefs().edit();
            // Tokens are set to the empty string rather than removed. This reads back the same as
            // a missing key because both getters default to "", so isLoggedIn is false afterwards.
            editor.putString("USER_TOKEN", "").apply();

            editor = prefs().edit();
            editor.putString("REFRESH_TOKEN", "").apply();
        }

        /**
         * Drops the logged-in user's data; the push token and the onboarding flag stay, they
         * belong to the device.
         */
        public final void clear() {
            clearTokens();
            // After this, getUserId returns "" and getCards returns an empty array, because both
            // fall back to their defaults for missing keys.
            prefs().edit().remove("USER_ID").remove("CARDS").apply();
        }

        /**
         * Opens the preferences file ahead of the first read.
         */
        public final void load() {
            prefs();
        }

        public final boolean isLoggedIn() {
            return !TextUtils.isEmpty(getToken());
        }

        public final Card[] getCards() {
            String string = prefs().getString("CARDS", null);

            // A missing key gives null and a stored empty string gives ""; both yield an empty
            // array. Text that is not a JSON card array makes Gson throw.
            if (TextUtils.isEmpty(string)) {
                return new Card[0];
            }

            Gson gson = new Gson();
            Card[] cardArray = gson.fromJson(
                    string, Card[].class);

            Intrinsics.checkNotNullExpressionValue(cardArray, "fromJson(...)");
            return cardArray;
        }

        public final String getFirebaseToken() {
            // The default is a sentinel string that isPushTokenMissing compares against, so
            // "missing" means no token has been saved since the file was created or cleared.
            String string = prefs().getString("PUSH_TOKEN", "firebase_token_not_initiliazed");
            Intrinsics.checkNotNull(string);
            return string;
        }

        public final String getRefreshToken() {
            String string = prefs().getString("REFRESH_TOKEN", "");
            Intrinsics.checkNotNull(string);
            return string;
        }

        public final String getUserId() {
            String string = prefs().getString("USER_ID", "");
            // Falls back to "" on a null result as well as on a missing key.
            return string == null ? "" : string;
        }

        public final String getToken() {
            String string = prefs().getString("USER_TOKEN", "");
            Intrinsics.checkNotNull(string);
            return string;
        }

        public final boolean isCityConfirmed() {
            return prefs().getBoolean("CITY_CONFIRMED", false);
        }

        public final boolean isOnboardingDone() {
            return prefs().getBoolean("ON_BOARDING_DONE", false);
        }

        public final boolean isPushTokenMissing() {
            return Intrinsics.areEqual(getFirebaseToken(), "firebase_token_not_initiliazed");
        }

        public final void saveCards(Card[] data) {
            Intrinsics.checkNotNullParameter(data, "data");
            Gson gson = new Gson();
            SharedPreferences.Editor editor = prefs().edit();
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a read right after this already sees the new JSON.
            editor.putString("CARDS", gson.toJson(data)).apply();
        }

        public final void savePushToken(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            SharedPreferences.Editor editor = prefs().edit();
            editor.putString("PUSH_TOKEN", token).apply();
        }

        public final void saveRefreshToken(String token) {
            // There is no null check here. Per the SharedPreferences contract, putString with null
            // removes the key, after which getRefreshToken reads the "" default.
            SharedPreferences.Editor editor = prefs().edit();
            editor.putString("REFRESH_TOKEN", token).apply();
        }

        public final void saveUserId(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            SharedPreferences.Editor editor = prefs().edit();
            editor.putString("USER_ID", token).apply();
        }

        public final void saveUserToken(String token) {
            Intrinsics.checkNotNullParameter(token, "token");
            SharedPreferences.Editor editor = prefs().edit();
            editor.putString("USER_TOKEN", token).apply();
        }

        public final void setCityConfirmed() {
            SharedPreferences.Editor editor = prefs().edit();
            editor.putBoolean("CITY_CONFIRMED", true).apply();
        }

        public final void markOnBoardingComplete() {
            SharedPreferences.Editor editor = prefs().edit();
            editor.putBoolean("ON_BOARDING_DONE", true).apply();
        }

        public final int getPushSetting() {
            // Defaults to true, so a user who never changed the setting counts as enabled and gets
            // 1.
            return prefs().getBoolean("KEY_PUSH_ENABLED", true) ? 1 : 0;
        }

        public final int getPreferenceValue() {
            return getPushSetting();
        }

        public final void setPushEnabled(boolean enabled) {
            SharedPreferences.Editor editor = prefs().edit();
            editor.putBoolean("KEY_PUSH_ENABLED", enabled).apply();
        }

        public final void setMobileNotifications(boolean enabled) {
            setPushEnabled(enabled);
        }
    }
}
