/*
 * Defines the closed set of rows the Wero main hub can show. Each row fits one adapter contract: a
 * title separator, a plain menu tile, a card with an icon, or a trailing button. Fixed rows are
 * data objects with their resource ids built in, while the separator and the button take values
 * from the caller. A sealed hierarchy lets a when over rows cover every case.
 */
package fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuEntryData
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferMenuPlusEntryData
import fr.lantabex.pulsar.transfer.ui.main.adapters.TransferTitleSeparatorData
import fr.lantabex.pulsar.ui.adapters.ButtonAdapterData

/**
 * Represents the possible rows displayed on the Wero main hub.
 */
sealed interface WeroMainHubRow {
    /**
     * Wraps a single string resource id with no extra object at runtime.
     */
    @JvmInline
    value class SeparatorTitle(override val title: Int) : WeroMainHubRow, TransferTitleSeparatorData

    /**
     * Tiles pass their title through the private titleRes and expose no icon. The description
     * stays null unless given.
     */
    sealed class TileEntry(
        private val titleRes: Int,
        override val description: Int? = null
    ) : WeroMainHubRow, TransferMenuEntryData {
        override val title: Int get() = titleRes
    }

    /**
     * isEnabled returns isNewFeature, which defaults to false and is never set by any card in this
     * file, so all three cards report false.
     */
    sealed class CardEntry(
        private val titleRes: Int,
        override val description: StringFactory? = null,
        private val iconRes: Int,
        private val isNewFeature: Boolean = false
    ) : WeroMainHubRow, TransferMenuPlusEntryData {
        override val title: Int get() = titleRes

        override val icon: Int get() = iconRes

        override val isEnabled: Boolean get() = isNewFeature
    }

    /**
     * This is the only card with a description, wrapped as a StringFactory rather than a raw id.
     */
    data object DisplayQrCode : CardEntry(
        titleRes = R.string.m7,
        description = stringFactoryOf(R.string.l7),
        iconRes = R.drawable.V
    )

    data object SendMoney : CardEntry(
        titleRes = R.string.v9,
        iconRes = R.drawable.N
    )

    data object AskForMoney : CardEntry(
        titleRes = R.string.d6,
        iconRes = R.drawable.O
    )

    /**
     * Passes only a title, so its description stays null.
     */
    data object DisplayMyRequest : TileEntry(R.string.i7)


    data object AnswerToRequest : TileEntry(R.string.j7)

    /**
     *  Represents the button at the end of the Wero main hub rows
     */
    data class WeroParameterButton(
        override val text: StringFactory,
        override val icon: Int
    ) : WeroMainHubRow,
        ButtonAdapterData
}
