package fr.lantabex.pulsar.sdk.domain.model.amount

/**
 * DEFAULT adds the pattern suffix " ¤" and INTERNATIONAL adds " ¤¤", giving EUR with French
 * symbols.
 */
enum class CurrencyFormat {
    /**
     * Format will not contain any currency symbol.
     */
    NONE,

    /**
     * Format will use as currency symbol the € symbol.
     */
    DEFAULT,

    /**
     * Format will use as currency symbol the EUR letters.
     */
    INTERNATIONAL;
}
