/*
 * Binds a WebView and an included layout, wrapped in a DialogActionBinding, under a FrameLayout
 * root. inflate builds R.layout.web_view and calls bind, which finds the include's root view,
 * binds it through DialogActionBinding.bind, and then finds the WebView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import me.co.talderia.cosmetics.R;

import androidx.viewbinding.ViewBindings;

public final class WebViewBinding3 {
  private final FrameLayout root;

  /**
   * A nested binding rather than a view: callers reach the included layout through it.
   */
  public final DialogActionBinding includedLayout;

  public final WebView webView;

  private WebViewBinding3(FrameLayout root, DialogActionBinding includedLayout, WebView webView) {
    this.root = root;
    this.includedLayout = includedLayout;
    this.webView = webView;
  }

  public FrameLayout getRoot() {
    return root;
  }

  public static WebViewBinding3 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebViewBinding3 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebViewBinding3 bind(View rootView) {
    int id;
    missingId: {
      id = R.id.includedLayout;
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // The nested bind runs before the WebView lookup, so anything it throws surfaces before the
      // WebView is checked; a missing include root is caught by the null check above and reported
      // under R.id.includedLayout.
      DialogActionBinding binding_includedLayout = DialogActionBinding.bind(includedLayout);

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding3((FrameLayout) rootView, binding_includedLayout, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
