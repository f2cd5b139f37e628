package fr.lantabex.pulsar.sdk.domain.model

/**
 * List of Synthesis type.
 */
enum class SynthesisType {
    /**
     * Reordering these entries changes their ordinal values.
     */
    AUGMENTED,
    CLASSIC,
    DEGRADED
}
