package fr.lantabex.pulsar.transfer.ui.wero.adapters

import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * Account row data. The Wero tag is a StringFactory and the other texts are plain strings.
 */
interface WeroAccountData {
    val weroTag: StringFactory
    val accountName: String
    val accountOwnerLabel: String
    val balance: ColoredAmount
    val accountNumber: String
}
