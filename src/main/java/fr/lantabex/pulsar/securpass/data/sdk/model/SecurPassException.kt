/*
 * Sealed Throwable root for this layer's failures, so a when over its subclasses can be
 * exhaustive.
 */
package fr.lantabex.pulsar.securpass.data.sdk.model

sealed class SecurPassException : Throwable()
