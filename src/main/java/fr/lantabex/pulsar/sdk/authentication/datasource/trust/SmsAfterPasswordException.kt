/*
 * Exception that carries the TrustAuthenticateJson it was raised with, so whoever catches it can
 * read that response.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource.trust

import fr.lantabex.pulsar.sdk.authentication.datasource.model.trust.TrustAuthenticateJson

internal class SmsAfterPasswordException(val trustAuthenticateJson: TrustAuthenticateJson) :
    Exception()
