/*
 * Defines the closed set of row models for the money request details list. AmountTitle and
 * MoneyRequestTitle are drawn by their own adapters. The other rows carry a shared data interface
 * instead, such as SectionAdapterData, InfoBoxData, TextAdapterData or SummaryBlockData. Because
 * the interface is sealed, a when over it can be made exhaustive.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.details.adapter

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.ui.adapters.InfoBoxData
import fr.lantabex.pulsar.ui.adapters.SectionAdapterData
import fr.lantabex.pulsar.ui.adapters.TextAdapterData
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Groupable
import fr.lantabex.pulsar.ui.recyclerview.genericadapter.groupable.Grouping
import fr.lantabex.pulsar.ui.widget.InfoBox
import fr.lantabex.pulsar.ui.widget.summaryblock.adapter.SummaryBlockData

internal sealed interface WeroMoneyRequestDetailsRow : Groupable {

    data class TitleCentered(override val title: StringFactory) : WeroMoneyRequestDetailsRow, SectionAdapterData

    /**
     * Warnings use the ERROR info box style unless a caller passes another one.
     */
    data class InformationWarning(override val title: StringFactory,
                                  override val style: InfoBox.InfoBoxStyle = InfoBox.InfoBoxStyle.ERROR) :
        WeroMoneyRequestDetailsRow, InfoBoxData

    data class DescriptionCentered(override val text: StringFactory) : WeroMoneyRequestDetailsRow, TextAdapterData

    /**
     * Unlike the StringFactory rows, these fields are plain strings that MoneyRequestTitleAdapter
     * shows as given.
     */
    data class MoneyRequestTitle(
        val emojiTitle: String,
        val description: String
    ) : WeroMoneyRequestDetailsRow

    data class AmountTitle(val amount: Amount) : WeroMoneyRequestDetailsRow

    data class Title(override val title: StringFactory) : WeroMoneyRequestDetailsRow, SectionAdapterData

    data class Description(override val text: StringFactory) : WeroMoneyRequestDetailsRow, TextAdapterData

    /**
     * Grouping defaults to MIDDLE. Pass another value to change where this line sits within its
     * group.
     */
    data class SummaryBlockItem(
        override val title: StringFactory,
        override val value: StringFactory,
        override val isHighlighted: Boolean,
        private val grouping: Grouping = Grouping.MIDDLE
    ) : SummaryBlockData, WeroMoneyRequestDetailsRow {
        /**
         * Returns the constructor value to Groupable. As a private data class property, grouping
         * stays hidden but still takes part in equals and hashCode.
         */
        override fun getGrouping() = grouping
    }

}
