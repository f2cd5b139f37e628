/*
 * Helpers for the authentication code: one wraps an Rx emitter and Jackson mapper in a string
 * callback with an empty trailing lambda, the other Base64-encodes client credentials.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.comm.utils.base64.Base64Encoder
import fr.lantabex.pulsar.sdk.authentication.configuration.AppCredentials
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.GenericCallback

import io.reactivex.rxjava3.core.ObservableEmitter

internal fun createGenericCallback(emitter: ObservableEmitter<out Any>, objectMapper: ObjectMapper): GenericCallback<String> =
    GenericCallback.create(emitter, objectMapper) {}

internal fun Base64Encoder.basicAuthHeader(credentials: AppCredentials): String {
    // Joined as id:secret, and no Basic prefix is added here.
    val idPass = credentials.getClientId() + ":" + credentials.getClientSecret()
    return encode(idPass)
}
