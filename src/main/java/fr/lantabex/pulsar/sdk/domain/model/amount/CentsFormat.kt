package fr.lantabex.pulsar.sdk.domain.model.amount

/**
 * NO_DECIMAL differs from DEFAULT only for whole amounts: 12.0 shows as 12, 12.5 as 12,50.
 */
enum class CentsFormat {
    /**
     * The format of the amount will not contain any cents.
     */
    NONE,

    /**
     * The format of the amount will contain two decimals precision.
     */
    DEFAULT,

    /**
     * The format of the amount will contain six decimals precision.
     */
    EXTRA_PRECISION,

    /**
     * Like [DEFAULT] unless the amount is whole.
     */
    NO_DECIMAL;
}
