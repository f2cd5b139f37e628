/*
 * Passes no message or cause to the sealed base.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class InvalidTokenException protected constructor(): AuthenticationException(){

    private lateinit var error: String

}
