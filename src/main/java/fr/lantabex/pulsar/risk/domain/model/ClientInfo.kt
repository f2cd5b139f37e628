/*
 * Holds the vendor, client id and key that configure passes on, plus an optional comment.
 */
package fr.lantabex.pulsar.risk.domain.model

data class ClientInfo(
    val vendorId: String,
    val clientId: String,
    val clientKey: String,
    val comment: String?
)
