/*
 * Carries no message or cause, only its type.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class NoPluginException : AuthenticationException()
