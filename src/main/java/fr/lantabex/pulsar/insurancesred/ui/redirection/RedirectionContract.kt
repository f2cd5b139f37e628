/*
 * Pairs a redirection view with the presenter that drives it. The screen hands the presenter a
 * RedirectionModel through redirect, and the View methods are the outcomes the presenter can ask
 * for, from dialing to web pages and errors.
 */
package fr.lantabex.pulsar.insurancesred.ui.redirection

import fr.lantabex.pulsar.insurancesred.domain.model.RedirectionModel
import fr.lantabex.pulsar.sdk.ui.BasePresenter
import fr.lantabex.pulsar.sdk.ui.BaseView
import fr.lantabex.pulsar.sdk.ui.webview.WebViewType

interface RedirectionContract {

    interface View : BaseView<Presenter> {
        fun openDialer(phoneNumber: String)
        /**
         * Callers that pass only a URL get a stateless web view.
         */
        fun openWebView(url: String, type: WebViewType = WebViewType.STATELESS_WEB_VIEW)
        fun openPegaWebView(url: String)
        /**
         * Takes request headers alongside the URL, unlike openWebView.
         */
        fun openDeaUrl(url: String, headers: Map<String, String>)
        fun showUnsupportedRedirection()
        fun showError(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {
        fun redirect(redirectionModel: RedirectionModel)
    }
}
