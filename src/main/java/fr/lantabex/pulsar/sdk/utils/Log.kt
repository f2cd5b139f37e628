package fr.lantabex.pulsar.sdk.utils

import timber.log.Timber

/**
 * Implement the proper way to log and xceptions both for debugging and error only data.
 */
internal fun logDebug(tag: String, throwable: Throwable? = null, message: String? = null, vararg arguments: Any?) {
    Timber.tag(tag)
    Timber.d(throwable, message, *arguments)
}

/**
 * Implement the proper way to log and xceptions both for debugging and error only data.
 */
internal fun logError(tag: String, throwable: Throwable? = null, message: String? = null, vararg arguments: Any?) {
    Timber.tag(tag)
    Timber.e(throwable, message, *arguments)
}
