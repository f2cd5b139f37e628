/*
 * Passes SSL errors to the injected handler, and opens PDF links outside the web view while
 * closing the hosting activity.
 */
package fr.lantabex.pulsar.sdk.ui.webview

import android.app.Activity
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import fr.lantabex.pulsar.comm.ssl.SslErrorProceedHandler
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import timber.log.Timber

internal class WebViewStepUpWebClient(private val sslErrorProceedHandler: SslErrorProceedHandler) : WebViewClient() {

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        Timber.d("WebView receiveed ssl error")
        sslErrorProceedHandler.handle(handler)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("Window open with url ${request?.url}")
        // The block is true only when a PDF url exists and the view's context is an Activity;
        // otherwise the super implementation decides, so a .html link or a non-Activity context
        // falls through.
        return run {
            // Keeps the url only when its path ends in .pdf in any case, so "/doc/A.PDF" matches;
            // a null path counts as false.
            val url = request?.url
                ?.takeIf { it.path?.endsWith(".pdf", ignoreCase = true).orFalse() }
                ?.toString()

            when (val activity = view?.context as? Activity) {
                null -> false
                else -> {
                    // PDF links are handed off and the hosting screen is closed
                    activity.openUrl(url ?: return@run false)
                    activity.finish()
                    true
                }
            }
        } || super.shouldOverrideUrlLoading(view, request)
    }
}
