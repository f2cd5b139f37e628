/*
 * Binds the shared parsing callback to TrustGenerateJson, with an anonymous TypeReference so that
 * Jackson keeps the generic target type at runtime.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustGenerateJson

import io.reactivex.rxjava3.core.ObservableEmitter

class TrustGenerateCallback(emitter: ObservableEmitter<*>,
                            objectMapper: ObjectMapper
) : GenericParsingCallback<TrustGenerateJson>(emitter, objectMapper, object : TypeReference<TrustGenerateJson>() {})
