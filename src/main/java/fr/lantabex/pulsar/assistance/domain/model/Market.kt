package fr.lantabex.pulsar.assistance.domain.model

/**
 * Pulsar market
 *
 * @property PART particulier
 * @property PRO pro
 * @property EI Entrepreneur individuel
 */
enum class Market {
    /**
     * Unlike the other enums in this package, it carries no code.
     */
    PART,
    PRO,
    EI
}
