package fr.lantabex.pulsar.transfer.ui.history

/**
 * Two values only, so a when over it needs no else branch.
 */
enum class HistoryListTypeEnum{
    /**
     * To display simple transfer
     */
    SIMPLE,

    /**
     * To display standing order
     */
    STANDING
}
