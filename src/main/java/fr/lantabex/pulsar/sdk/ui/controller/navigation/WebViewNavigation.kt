package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.sdk.ui.webview.WebViewActivity
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType

/** The intent of the web view screen showing [url] (see [openWebView]). */
fun Context.webViewIntent(
    url: String,
    title: String? = null,
    webViewType: WebViewType = WebViewType.STATELESS_WEB_VIEW,
): Intent = Intent(this, WebViewActivity::class.java)
    .putExtra(WebViewActivity.EXTRA_URL, url)
    .putExtra(WebViewActivity.EXTRA_TITLE, title)
    .putExtra(WebViewActivity.EXTRA_TYPE, webViewType.name)

/** Opens [url] in the app's web view screen, titled [title] when [webViewType] has a header. */
fun Context.openWebView(
    url: String,
    title: String? = null,
    webViewType: WebViewType = WebViewType.STATELESS_WEB_VIEW,
) = startActivity(webViewIntent(url, title, webViewType))
