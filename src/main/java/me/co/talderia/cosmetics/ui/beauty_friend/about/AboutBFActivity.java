/*
 * Screen that shows a web page below the base toolbar, with the status bar and toolbar in the
 * screen accent color. onCreate inflates the web content layout, sets the header from a string
 * resource, then loads ApiConfig's pages URL with program appended into the web view.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.about;

import android.os.Bundle;
import android.webkit.WebView;

import app.core.ApiConfig;
import app.core2.BaseActivity;
import app.ui.binding.WebContentBinding;

import kotlin.jvm.internal.Intrinsics;

import app.ui.util.ContextUtilsKt;
import app.ui.util.ListDecoratorKt;
import me.co.talderia.cosmetics.R;

public final class AboutBFActivity extends AboutBaseActivity {
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      WebContentBinding binding = WebContentBinding.inflate(this.getLayoutInflater());
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
      this.setContentView(binding.getRoot());
      setupToolbar(true);
      ContextUtilsKt.applyStatusBarColor(this, R.color.screen_accent);
      this.setToolbarColor(R.color.screen_accent);
      String headerText = this.getString(R.string.about_bf_title);
      Intrinsics.checkNotNullExpressionValue(headerText, "getString(...)");
      this.setHeaderText(headerText);
      WebView webview = binding.webView;
      Intrinsics.checkNotNullExpressionValue(webview, "webview");
      // The path is appended with no separator, so the pages URL must end in a slash. For example,
      // a base ending in pages/ loads pages/program.
      ListDecoratorKt.configureWebView(webview, ApiConfig.instance.getPagesUrl() + "program");
   }
}
