/*
 * Exception whose message embeds the error description and requested URL.
 */
package fr.lantabex.pulsar.sdk.ui

class WebviewOnMainMainUrlException(
    errorDescription: String,
    requestUrl: String
) : Exception("Error received ${errorDescription} while requesting ${requestUrl}")
