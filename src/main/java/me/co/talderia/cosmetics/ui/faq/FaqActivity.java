/*
 * Shows the FAQ page in a web view. onCreate inflates the web layout and applies the accent color
 * to the status bar and toolbar. It then sets the header from a string resource and hands the web
 * view a URL made from the pages base URL followed by "faq".
 */
package me.co.talderia.cosmetics.ui.faq;

import app.ui.util.ContextUtilsKt;
import app.ui.util.ListDecoratorKt;

import app.core.ApiConfig;
import app.core2.BaseActivity;
import app.ui.binding.WebContentBinding;

import android.os.Bundle;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import me.co.talderia.cosmetics.R;

public final class FaqActivity extends FaqActivityBase  {
    private WebContentBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // super.onCreate runs first, which lets the base class's context listener inject
        // dependencies before the rest of the body uses the activity.
        super.onCreate(savedInstanceState);

        binding = WebContentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        configureWindow(true);

        ContextUtilsKt.applyStatusBarColor(this, R.color.screen_accent);
        setToolbarColor(R.color.screen_accent);

        String string = getString(R.string.faq_title);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setHeaderText(string);

        // "faq" is appended with nothing in between, so any path separator has to come from the
        // end of the base URL.
        String url = ApiConfig.getPagesUrl() + "faq";

        WebView webview = binding.webView;
        Intrinsics.checkNotNullExpressionValue(webview, "webview");
        ListDecoratorKt.configureWebView(webview, url);
    }
}
