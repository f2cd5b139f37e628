package fr.lantabex.pulsar.sdk.domain.model

/**
 * A coded value with its label.
 */
data class IdType(val code: String, val label: String)
