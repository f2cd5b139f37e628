package fr.lantabex.pulsar.sdk.ui.error

import fr.lantabex.pulsar.comm.bapi.error.BAPIException
import java.io.IOException

private const val HTTP_FORBIDDEN = 403

/** A functional error: the server refused the request with a client error (4xx) and its reason. */
fun Throwable.isFunctionalError(): Boolean = this is BAPIException && statusCode in 400..499

/** The server's message of a BAPI error, null for other errors or an empty message. */
fun Throwable.errorMessage(): String? = (this as? BAPIException)?.message?.takeIf { it.isNotEmpty() }

/** An error worth retrying: the network failed or the server failed (5xx). */
fun isRetryableError(throwable: Throwable): Boolean =
    throwable is IOException || (throwable is BAPIException && throwable.statusCode >= 500)

/** The server forbids the operation to this user (HTTP 403). */
fun isForbiddenError(throwable: Throwable): Boolean =
    throwable is BAPIException && throwable.statusCode == HTTP_FORBIDDEN
