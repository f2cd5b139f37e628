package fr.lantabex.pulsar.sdk.domain.model.amount

/**
 * COMA keeps the French locale separator, and only DOT overrides it.
 */
enum class DecimalSeparator {

    /**
     * The decimal part of the format will be separated with a coma ','.
     */
    COMA,

    /**
     * The decimal part of the format will be separated with a dot '.'.
     */
    DOT;
}
