package fr.lantabex.pulsar.risk.domain.model

/**
 * A risk assessment session of the Trusteer engine.
 */
data class Session(val id: String)
