package fr.lantabex.pulsar.comm.bapi.cookie

import android.webkit.ValueCallback
import android.webkit.WebView

/**
 * Contrat du gestionnaire de cookies
 */
interface CookieContract {
    /**
     * Ajout de cookie
     *
     * @param url          url du site
     * @param value        valeur du cookie
     * @param domain       domaine du cookie
     * @param expiredDate  date d'expiration du cookie
     * @param isSecure     cookie sécurisé
     */
    fun setCookie(url: String, value: String, domain: String? = null, expiredDate: String? = null,
                  isSecure: Boolean = false)

    /**
     * Récupération des cookies
     *
     * @param url url du site
     * @return cookies
     */
    fun getCookie(url: String): String?

    /**
     * définir si les cookies tiers sont autorisés à être consommés
     */
    fun setAcceptThirdPartyCookies(webView: WebView, accept: Boolean)

    /**
     * Suppression des cookies
     *
     * @param callback callback
     */
    fun removeAllCookies(callback: ValueCallback<*>)

    /**
     * définir si les cookies sont autorisés à être consommés
     * @param accept autorise l'enregistrement des cookies
     */
    fun setAcceptCookie(accept: Boolean)
}
