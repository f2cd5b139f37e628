package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import fr.lantabex.pulsar.sdk.authentication.datasource.model.TrustAuthenticateSuccessJson

/**
 * @see TrustAuthenticateSuccessTypeRef
 */
class TrustAuthenticateSuccessCallback protected constructor(): GenericParsingCallback<TrustAuthenticateSuccessJson>(null, null, null)
