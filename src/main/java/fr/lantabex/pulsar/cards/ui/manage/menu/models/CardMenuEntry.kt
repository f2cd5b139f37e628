package fr.lantabex.pulsar.cards.ui.manage.menu.models

/** The rows of a card's management menu. */
sealed interface CardMenuEntry {
    /** A deferred-debit card's outstanding amounts, formatted, with their debit dates. */
    data class OutstandingAmounts(
        val currentOutstandingAmount: String?,
        val currentOutstandingDate: String?,
        val nextOutstandingAmount: String?,
        val nextOutstandingDate: String?,
        val isDetailsEnabled: Boolean,
    ) : CardMenuEntry
}
