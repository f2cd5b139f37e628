package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustAuthenticateSuccessJson

/**
 * Type reference used when parsing a successful authenticate response.
 */
class TrustAuthenticateSuccessTypeRef: TypeReference<TrustAuthenticateSuccessJson>() {
}
