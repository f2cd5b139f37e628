/*
 * Takes no arguments, so its message and cause stay null.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.errors

class HabilitationException(): Exception() {

    private lateinit var errorMessage: String
    private lateinit var errorCode: String

}
