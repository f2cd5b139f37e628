package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson

/**
 * The factor given was refused; carries the answer, whose callbacks ask for it again.
 */
internal class WrongPasswordException(val trustAuthenticateJson: TrustAuthenticateJson) : Exception()
