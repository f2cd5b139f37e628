/*
 * Binds the shared parsing callback to TrustLogoutJson, with an anonymous TypeReference so that
 * Jackson keeps the generic target type at runtime.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustLogoutJson

import io.reactivex.rxjava3.core.ObservableEmitter

class TrustLogoutCallback(emitter: ObservableEmitter<*>,
                          objectMapper: ObjectMapper,
) : GenericParsingCallback<TrustLogoutJson>(emitter, objectMapper, object : TypeReference<TrustLogoutJson>() {})
