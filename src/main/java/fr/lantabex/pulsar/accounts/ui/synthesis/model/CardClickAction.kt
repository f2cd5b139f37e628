/*
 * Describes what a card click should trigger: nothing, opening its transactions from a given
 * source, or showing an aggregation error dialog; every case carries the card id through the
 * shared abstract property.
 */
package fr.lantabex.pulsar.accounts.ui.synthesis.model

import fr.lantabex.pulsar.accountssdk.domain.model.CardSource

sealed class CardClickAction {

    abstract val id: String

    data class None(override val id: String) : CardClickAction()

    data class OpenTransactions(override val id: String, val source: CardSource) : CardClickAction()

    data class ShowAggregationDialog(
        override val id: String,
        val error: AggregationErrorUIModel
    ) : CardClickAction()
}
