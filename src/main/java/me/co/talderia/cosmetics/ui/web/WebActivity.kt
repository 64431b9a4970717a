package me.co.talderia.cosmetics.ui.web

import android.os.Bundle
import app.core2.BaseActivity
import app.ui.binding.WebPageBinding
import app.ui.util.configureWebView

/**
 * Shows one web page (terms, privacy, about, the BF program...): the title comes under
 * INTENT_WEB_TITLE and the page's full address under INTENT_WEB_PAGE, as the navigator's
 * showWebPage puts them.
 */
class WebActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = WebPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHeaderText(intent.getStringExtra("INTENT_WEB_TITLE") ?: "")
        binding.webView.configureWebView(intent.getStringExtra("INTENT_WEB_PAGE") ?: "")
    }
}
