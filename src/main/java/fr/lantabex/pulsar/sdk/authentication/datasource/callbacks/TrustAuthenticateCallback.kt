/*
 * Binds the shared parsing callback to TrustAuthenticateJson and replaces the exception it builds
 * from an error node.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import fr.lantabex.pulsar.sdk.authentication.datasource.errors.AuthenticationLockedException
import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson

import io.reactivex.rxjava3.core.ObservableEmitter

/**
 * Error responses of the authenticate call are reported as [AuthenticationLockedException].
 */
internal class TrustAuthenticateCallback(emitter: ObservableEmitter<*>,
                                objectMapper: ObjectMapper
) : GenericParsingCallback<TrustAuthenticateJson>(emitter, objectMapper, object : TypeReference<TrustAuthenticateJson>() {}) {

    // Whatever the node holds, the result is a fresh AuthenticationLockedException with no message
    // or cause, so any error details in the body are dropped.
    override fun createException(node: JsonNode): Exception {
        return AuthenticationLockedException()
    }

}
