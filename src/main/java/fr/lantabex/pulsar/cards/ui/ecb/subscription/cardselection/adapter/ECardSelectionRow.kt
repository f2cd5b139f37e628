/*
 * Sealed row types for the e-card selection list, so consumers can match exhaustively on the two
 * cases below.
 */
package fr.lantabex.pulsar.cards.ui.ecb.subscription.cardselection.adapter

import fr.lantabex.pulsar.cards.ui.model.card.CardUiModel
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface ECardSelectionRow {
    /**
     * Row for one card and its amount, carrying both the free flag and the hide-if-free flag.
     */
    data class ECardAmountInformation(
        val amount: Amount,
        val isFree: Boolean,
        val card: CardUiModel,
        val hideIfFree: Boolean
    ) : ECardSelectionRow

    data class SelectionInfo(
        val screenTitle: StringFactory,
        val title: StringFactory,
        val infoTitle: StringFactory,
        val infoMessage: StringFactory,
        val isUnsubscribe: Boolean
    ) : ECardSelectionRow
}
