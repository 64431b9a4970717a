/*
 * Shows the about-app page in a WebView under an accent-coloured status bar and toolbar with the
 * about_app_title header. The page address is ApiConfig.getPagesUrl() with "app" appended
 * directly, with no separator added.
 */
package me.co.talderia.cosmetics.ui.user.about;

import android.os.Bundle;
import android.webkit.WebView;

import app.core2.BaseActivity;

import app.core.ApiConfig;

import app.ui.binding.WebContentBinding;

import app.ui.util.ContextUtilsKt;

import app.ui.util.ListDecoratorKt;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class AboutAppActivity extends AboutAppActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebContentBinding inflate = WebContentBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setContentView(inflate.getRoot());
        setStatusBar(true);
        ContextUtilsKt.applyStatusBarColor(this, R.color.screen_accent);
        setToolbarColor(R.color.screen_accent);
        String string = getString(R.string.about_app_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setHeaderText(string);
        WebView webView = inflate.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "webview");
        // Because "app" is concatenated as is, the pages URL must already end with whatever
        // separator the path needs.
        ListDecoratorKt.configureWebView(webView, ApiConfig.getPagesUrl() + "app");
    }
}
