/*
 * Describes what the details screen can show. DisplayTransaction is the only state; it carries the
 * header label, the amount, and the ordered models the activity turns into list rows, one adapter
 * per model.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.details

import fr.lantabex.pulsar.accountssdk.ui.model.HeaderBalance
import fr.lantabex.pulsar.cards.ui.outstandingamounts.adapters.TransactionDetailsModel
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface CardOutstandingAmountsDetailsState : State {

    data class DisplayTransaction(
        val transactionLabel: StringFactory,
        val transactionAmount: HeaderBalance,
        val detailsModels: List<TransactionDetailsModel>
    ) : CardOutstandingAmountsDetailsState
}
