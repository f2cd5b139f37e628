package fr.lantabex.pulsar.securpass.domain.exceptions

/**
 * The SecurPass SDK could not be started.
 */
class SecurPassInitSdkException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
