/*
 * Sealed contract for redirect responses, each exposing an HTTP-style method, an optional action
 * and string parameters.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.response

sealed interface FullRedirectResponse {
    val method: String
    val action: String?
    val parameters: Map<String, String>
}
