/*
 * Singleton, so every throw reuses one instance and its stack trace.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

object ForgotPasswordException: Exception()
