package fr.lantabex.pulsar.sdk.domain.model.amount

/**
 * SPACE is applied as U+202F, a narrow no-break space, rather than a plain space.
 */
enum class GroupingSeparator {
    /**
     * The separator will be a space.
     */
    SPACE,

    /**
     * No separator.
     */
    NONE;
}
