package fr.lantabex.pulsar.comm.ssl

import android.webkit.SslErrorHandler

/**
 * Decides what a web view does with a page whose certificate failed: proceed or cancel the load.
 */
fun interface SslErrorProceedHandler {
    fun handle(handler: SslErrorHandler)
}
