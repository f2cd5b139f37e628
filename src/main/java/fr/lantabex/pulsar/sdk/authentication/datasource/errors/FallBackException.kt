package fr.lantabex.pulsar.sdk.authentication.datasource.errors

/**
 * Indicates that the app has to call the fallback.
 */
class FallBackException : AuthenticationException()
