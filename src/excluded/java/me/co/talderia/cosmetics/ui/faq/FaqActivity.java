package me.co.talderia.cosmetics.ui.faq;

import util.FeatureFlags;
import util.ListDecorator;

import app.core.ApiConfig;
import app.core2.BaseActivity;
import app.ui.binding.WebViewBinding;

import android.os.Bundle;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

public final class FaqActivity extends FaqActivityBase  {
    private WebViewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        // super.onCreate comes first so the dependencies are injected before the views use them.
        super.onCreate(savedInstanceState);

        binding = WebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BaseActivity.configureWindow(this, true, null, 2, null);

        // The same color resource drives both the theme and the toolbar.
        FeatureFlags.applyTheme(this, 2131034994);
        setToolbarColor(2131034994);

        String string = getString(2131886395);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        setHeaderText(string);

        // The pages base URL must end with a slash, or "faq" joins onto its last path segment.
        String url = ApiConfig.INSTANCE.getPagesUrl() + "faq";

        WebView webview = binding.webview;
        Intrinsics.checkNotNullExpressionValue(webview, "webview");
        ListDecorator.loadPage(webview, url);
    }
}
