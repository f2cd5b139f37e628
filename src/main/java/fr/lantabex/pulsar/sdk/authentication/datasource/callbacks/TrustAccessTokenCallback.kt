/*
 * Binds the shared parsing callback to TrustAccessTokenJson; the anonymous TypeReference subclass
 * keeps the generic target type available to Jackson at runtime.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustAccessTokenJson

import io.reactivex.rxjava3.core.ObservableEmitter

class TrustAccessTokenCallback(emitter: ObservableEmitter<*>,
                               objectMapper: ObjectMapper
) : GenericParsingCallback<TrustAccessTokenJson>(emitter, objectMapper, object : TypeReference<TrustAccessTokenJson>() {})
