/*
 * Immutable MVI state for the transaction detail screen: a header title, coloured amount and date,
 * plus the list of content items below them. The properties are private and read only through the
 * getters, and content is List<Any>, so whoever renders it must check the type of each item.
 */
package fr.lantabex.pulsar.accounts.ui.transaction.details.classic

import fr.lantabex.pulsar.accountssdk.ui.model.AccountColoredAmount
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal data class TransactionDetailsOperationState(
    private val headerTitle: StringFactory,
    private val headerAmount: AccountColoredAmount,
    private val headerDate: String,
    private val content: List<Any>
) : State {
    fun getContent(): List<Any> {
        return content
    }

    fun getHeaderAmount(): AccountColoredAmount {
        return headerAmount
    }

    fun getHeaderDate(): String {
        return headerDate
    }

    fun getHeaderTitle(): StringFactory {
        return headerTitle
    }
}
