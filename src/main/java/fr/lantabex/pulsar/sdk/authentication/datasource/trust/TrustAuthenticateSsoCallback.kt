/*
 * Specialises GenericParsingCallback for TrustAuthenticateJson by passing on the emitter and the
 * ObjectMapper. It also passes an anonymous TypeReference subclass, which keeps the generic target
 * type available to Jackson at runtime despite type erasure.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.GenericParsingCallback
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson

import io.reactivex.rxjava3.core.ObservableEmitter

internal class TrustAuthenticateSsoCallback(
    emitter: ObservableEmitter<TrustAuthenticateJson>,
    objectMapper: ObjectMapper
) : GenericParsingCallback<TrustAuthenticateJson>(
    emitter,
    objectMapper,
    object : TypeReference<TrustAuthenticateJson>() {}
)
