/*
 * Names the card state, active or blocked, that a blocking flow starts from.
 */
package fr.lantabex.pulsar.cards.domain.model.blocking

internal enum class BlockingEntryPoint {
    ACTIVE_CARD,
    BLOCKED_CARD
}
