package me.co.talderia.cosmetics.ui.user.about;

import android.os.Bundle;
import android.webkit.WebView;

import app.core2.BaseActivity;

import app.core.ApiConfig;

import app.ui.binding.WebViewBinding;

import util.FeatureFlags;

import util.ListDecorator;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the app's about page in a WebView. The theme and the toolbar use the same colour resource.
 */
public final class AboutAppActivity extends AboutAppActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBinding inflate = WebViewBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        setContentView(inflate.getRoot());
        BaseActivity.setStatusBar$default(this, true, null, 2, null);
        FeatureFlags.applyTheme(this, 2131034994);
        setToolbarColor(2131034994);
        String string = getString(2131886109);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setHeaderText(string);
        WebView webView = inflate.webview;
        Intrinsics.checkNotNullExpressionValue(webView, "webview");
        // "app" is appended with no separator, so getPagesUrl must already end with one; a base
        // ending in "/pages/" gives "/pages/app".
        ListDecorator.loadUrl(webView, ApiConfig.INSTANCE.getPagesUrl() + "app");
    }
}
