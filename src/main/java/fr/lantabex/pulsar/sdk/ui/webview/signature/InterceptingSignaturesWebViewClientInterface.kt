package fr.lantabex.pulsar.sdk.ui.webview.signature

/**
 * Interface for InterceptingSignaturesWebViewClient
 */
internal interface InterceptingSignaturesWebViewClientInterface
