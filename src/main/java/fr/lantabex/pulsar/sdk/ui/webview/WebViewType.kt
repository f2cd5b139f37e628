package fr.lantabex.pulsar.sdk.ui.webview

/**
 * How the web view screen shows its page: under a toolbar with the page's title and a close
 * arrow ([STATELESS_WEB_VIEW_HEADER]) or full screen ([STATELESS_WEB_VIEW]).
 */
enum class WebViewType {
    STATELESS_WEB_VIEW_HEADER,
    STATELESS_WEB_VIEW
}
