/*
 * Shows one web page: onCreateComplete sets the layout, shows the toolbar only for
 * STATELESS_WEB_VIEW_HEADER, turns on JavaScript and DOM storage, and installs the step-up
 * clients. It then loads the URL extra or restores the saved page. onSaveInstanceState writes the
 * WebView state into the bundle that comes back on recreation, so the page and its history are
 * restored instead of reloaded.
 */
package fr.lantabex.pulsar.sdk.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import fr.lantabex.pulsar.R
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import org.koin.android.ext.android.get

/**
 * The web view screen that `openWebView` opens: loads [EXTRA_URL] with the step-up clients, under
 * a toolbar titled [EXTRA_TITLE] when its [WebViewType] has a header. Back goes back in the page's
 * history first.
 */
class WebViewActivity : AbstractActivity() {

    /**
     * Looked up on each access, so it only works after setContentView.
     */
    private val webView: WebView get() = findViewById(R.id.web_view)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateComplete(savedInstanceState: Bundle?) {
        setContentView(R.layout.web_view_activity)
        // A missing type extra means STATELESS_WEB_VIEW; a string that names no WebViewType makes
        // valueOf throw.
        val type = intent.getStringExtra(EXTRA_TYPE)?.let(WebViewType::valueOf) ?: WebViewType.STATELESS_WEB_VIEW
        findViewById<Toolbar>(R.id.toolbar).isVisible = type == WebViewType.STATELESS_WEB_VIEW_HEADER
        if (type == WebViewType.STATELESS_WEB_VIEW_HEADER) {
            setupToolbar()
            title = intent.getStringExtra(EXTRA_TITLE)
        }
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewStepUpWebClient(get())
        webView.webChromeClient = WebViewStepUpChromeClient(null)
        if (savedInstanceState == null) {
            // Only a first start reads the URL; if it is absent, requireNotNull throws with "No
            // url to open".
            webView.loadUrl(requireNotNull(intent.getStringExtra(EXTRA_URL)) { "No url to open" })
        } else {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView.saveState(outState)
    }

    override fun handleBackPressed(): Boolean {
        if (webView.canGoBack()) webView.goBack() else finish()
        return true
    }

    companion object {
        const val EXTRA_URL = "EXTRA_WEB_VIEW_URL"
        const val EXTRA_TITLE = "EXTRA_WEB_VIEW_TITLE"
        const val EXTRA_TYPE = "EXTRA_WEB_VIEW_TYPE"
    }
}
