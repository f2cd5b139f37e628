/*
 * Overrides message as non-null, so reading message never yields null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class AuthenticationTemporaryLockedException(override val message: String) : AuthenticationException(message)
