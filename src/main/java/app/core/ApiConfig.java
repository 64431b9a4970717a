/*
 * Holds the app's fixed name and the server URLs, computed once in the static initializer when the
 * class loads. The base URL comes from the cosmetics.baseUrl system property when set, otherwise
 * from the built-in default, and the pages URL is derived from it. ConfigProvider and the static
 * getters only return those fields.
 */
package app.core;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiConfig {

    private static final String appName;
    public static final String baseUrl;
    public static final String pagesUrl;

    /**
     * Both names point to the same ConfigProvider object, so callers may use either.
     */
    public static final ConfigProvider instance;
    public static final ConfigProvider INSTANCE;

    public static final class ConfigProvider {
        private ConfigProvider() {
        }

        public /* synthetic */ ConfigProvider(DefaultConstructorMarker marker) {
            this();
        }

        public final String getAppName() {
            return ApiConfig.getAppName();
        }

        public final String getBaseUrl() {
            return ApiConfig.getBaseUrl();
        }

        public final String getPagesUrl() {
            return ApiConfig.getPagesUrl();
        }
    }

    static {
        ConfigProvider configProvider = new ConfigProvider(null);
        instance = configProvider;
        INSTANCE = configProvider;
        appName = "cosmetics";
        // The shop server's address is a setting: -Dcosmetics.baseUrl points the app at another server.
        String str = System.getProperty("cosmetics.baseUrl", "https://cosmetics.example/");
        baseUrl = str;
        // Joined with no separator added, so the base's trailing slash is what separates the two
        // parts; a base ending in "/" yields base + "pages/mobile/".
        pagesUrl = str + "pages/mobile/";
    }

    public static final String getAppName() {
        return appName;
    }

    public static final String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Same value as getBaseUrl, under a second name.
     */
    public static final String baseUrl() {
        return baseUrl;
    }

    public static final String getPagesUrl() {
        return pagesUrl;
    }
}
