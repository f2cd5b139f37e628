/*
 * No-op CookieContract whose setters do nothing and whose getCookie always returns null.
 */
package fr.lantabex.pulsar.sdk.utils.webview

import android.webkit.ValueCallback
import android.webkit.WebView
import fr.lantabex.pulsar.comm.bapi.cookie.CookieContract

internal class EmptyCookieManager : CookieContract {

    override fun setAcceptCookie(accept: Boolean) = Unit

    override fun setAcceptThirdPartyCookies(webView: WebView, accept: Boolean) = Unit

    override fun setCookie(url: String, value: String, domain: String?, expiredDate: String?, isSecure: Boolean) = Unit

    override fun getCookie(url: String) = null

    /**
     * The callback is never invoked, so a caller waiting on it gets no result.
     */
    override fun removeAllCookies(callback: ValueCallback<*>) = Unit
}
