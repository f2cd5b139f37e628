package fr.lantabex.pulsar.transfer.ui.wero.adapters

import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Account row data. The label is a StringFactory and the other texts are plain strings.
 */
interface WeroAccountData {
    val label: StringFactory
    val name: String
    val subtitle: String
    val amount: ColoredAmount
    val identifier: String
}
