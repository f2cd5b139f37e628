/*
 * Adds nothing to the sealed base, and its message and cause stay null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class SecurpassInactiveException : AuthenticationException()
