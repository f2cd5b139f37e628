/*
 * Passes its optional message and cause straight to the sealed base.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class GenericAuthenticationException (message: String?=null, cause: Throwable?=null): AuthenticationException(message, cause)
