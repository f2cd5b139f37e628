package fr.lantabex.pulsar.sdk.authentication.datasource

/**
 * Thrown when the user session has expired.
 */
class SessionExpiredException(message: String? = null, cause: Throwable? = null) :
    Exception(message, cause)
