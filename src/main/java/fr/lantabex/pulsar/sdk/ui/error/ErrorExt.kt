package fr.lantabex.pulsar.sdk.ui.error

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import java.io.IOException
import java.net.HttpURLConnection

/** The server refused the request for a business reason (a 4xx answer carrying an error code). */
fun Throwable.isFunctionalError(): Boolean =
    this is BAPIException && statusCode in 400..499 && codeError != null

/** The server's message for the user, when it sent one. */
fun Throwable.errorMessage(): String? = (this as? BAPIException)?.message?.takeIf { it.isNotBlank() }

/** Trying again may succeed: the network failed or the server did (5xx). */
fun isRetryableError(throwable: Throwable): Boolean =
    throwable is IOException || (throwable is BAPIException && throwable.statusCode >= 500)

/** The user may not do this (403). */
fun isForbiddenError(throwable: Throwable): Boolean =
    throwable is BAPIException && throwable.statusCode == HttpURLConnection.HTTP_FORBIDDEN
