package fr.lantabex.pulsar.sdk.domain.model.amount

/**
 * Zero never gets a sign under NEGATIVE_POSITIVE or FORCE_NEGATIVE, and NONE also strips '-' from
 * negatives.
 */
enum class Sign {
    /**
     * Only the negative sign '-' is added to the value that is lower than 0.0.
     */
    NEGATIVE_ONLY,

    /**
     * The negative sign '-' and the positive one '+' are added to the value depending on the sign of the amount value.
     */
    NEGATIVE_POSITIVE,

    /**
     * No sign is added to the amount.
     */
    NONE,

    /**
     * The negative sign '-' is forced even for amount that is greater than 0.0.
     */
    FORCE_NEGATIVE;
}
