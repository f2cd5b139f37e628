package fr.lantabex.pulsar.accounts.ui.synthesis.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping

/**
 * A row of the accounts synthesis list.
 */
sealed interface AccountSynthesisRow {

    /** The entry that adds accounts held at other banks (aggregation). */
    data object AggregationEntry : AccountSynthesisRow

    /** The news and tips section. */
    data object TipSection : AccountSynthesisRow

    /** The search and filter buttons above the list. */
    data class Search(val showReopeningItem: Boolean, val largeLeftPadding: Boolean) : AccountSynthesisRow

    /** A group of accounts, under its [title]. */
    data class Section(val title: StringFactory, val grouping: Grouping) : AccountSynthesisRow

    /** A kind of accounts inside a section, with their [total]. */
    data class SubSection(val title: StringFactory, val total: ColoredAmount, val grouping: Grouping) : AccountSynthesisRow

    /** An account: its label, number and place, with its [balance]. */
    data class Account(
        val label: String,
        val numberHash: String,
        val placeName: String,
        val balance: Amount,
        val grouping: Grouping,
    ) : AccountSynthesisRow

    /** A card's outstanding under its account. */
    data class Card(
        val label: String,
        val secondOperandLabel: String,
        val availableBalance: Amount,
        val grouping: Grouping,
        val leftIconOnly: Boolean,
    ) : AccountSynthesisRow
}
