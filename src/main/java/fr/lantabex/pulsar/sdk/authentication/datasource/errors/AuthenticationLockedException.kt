/*
 * Takes no message or cause, so its message is null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class AuthenticationLockedException : AuthenticationException()
