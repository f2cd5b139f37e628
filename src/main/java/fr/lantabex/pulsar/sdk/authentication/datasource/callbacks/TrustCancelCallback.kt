/*
 * Binds the shared parsing callback to TrustErrorJson for the cancel call, with an anonymous
 * TypeReference so that Jackson keeps the generic target type.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustErrorJson

import io.reactivex.rxjava3.core.ObservableEmitter

internal class TrustCancelCallback(emitter: ObservableEmitter<*>,
                          objectMapper: ObjectMapper
) : GenericParsingCallback<TrustErrorJson>(emitter, objectMapper, object : TypeReference<TrustErrorJson>() {})
