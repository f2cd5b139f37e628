/*
 * Holds a PKCE code challenge together with the verifier it was derived from.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

data class PkceCodes(val challenge: String, val verifier: String)
