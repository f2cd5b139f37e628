package fr.lantabex.pulsar.sdk.utils.webview.ymodule

/** The web modules the app opens in its web view, each under its [key]. */
enum class WebViewUrlType(val key: String) {
    REVOLVING_CREDIT_POSTPAYMENT("revolvingCreditPostPayment")
}
