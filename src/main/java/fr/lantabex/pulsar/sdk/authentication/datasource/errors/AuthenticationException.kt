/*
 * Sealed base exception whose message and cause both default to null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

@Suppress("UNUSED")
sealed class AuthenticationException(message: String? = null, cause: Throwable?=null) : Exception(message, cause)
