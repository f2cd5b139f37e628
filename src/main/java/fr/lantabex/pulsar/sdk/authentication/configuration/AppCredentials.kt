/*
 * Exposes a client id and secret through a pair of getters.
 */
package fr.lantabex.pulsar.sdk.authentication.configuration

interface AppCredentials {

    fun getClientId(): String

    fun getClientSecret(): String
}
