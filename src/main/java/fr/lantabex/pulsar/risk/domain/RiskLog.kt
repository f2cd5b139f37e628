/*
 * Routes risk-module messages and throwables to the shared debug and error loggers, all under the
 * fixed tag "Risk".
 */
package fr.lantabex.pulsar.risk.domain

import fr.lantabex.pulsar.sdk.utils.logDebug
import fr.lantabex.pulsar.sdk.utils.logError

fun logMessage(message: String) {
    logDebug(TAG_NAME, message = message)
}

/**
 * Logs the throwable's own message, which may be null.
 */
fun logThrowable(throwable: Throwable) {
    logError(TAG_NAME, throwable = throwable, message = throwable.message)
}

fun logThrowableWithMessage(throwable: Throwable, message: String) {
    logError(TAG_NAME, throwable = throwable, message = message)
}

private const val TAG_NAME = "Risk"
