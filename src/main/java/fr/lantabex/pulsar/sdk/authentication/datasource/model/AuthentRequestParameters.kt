package fr.lantabex.pulsar.sdk.authentication.datasource.model

/**
 * What an authentication is started for: the context and scope sent to the identity provider, the
 * request and arrangement the gateway's code flow is for.
 */
data class AuthentRequestParameters(
    val contextId: String = "",
    val scope: String? = null,
    val authRequestId: String? = null,
    val arrangement: String? = null,
)
