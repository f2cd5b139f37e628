package fr.lantabex.pulsar.accounts.ui.transaction.details.augmented

import fr.lantabex.pulsar.accounts.R
import fr.lantabex.pulsar.accountssdk.domain.model.Transaction
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.accountssdk.ui.model.HeaderBalance
import fr.lantabex.pulsar.accountssdk.ui.model.toHeaderBalance
import fr.lantabex.pulsar.accountssdk.utils.extension.toFormattedStringFactory
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.ui.amount.ColoredAmount
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

data class TransactionDetailsHeader(
        val amount: HeaderBalance,
        val name: StringFactory,
        val type: Int,
) {

    /**
     * The name is the transaction label, or the formatted amount when the label is null or empty.
     * ColoredAmount gets headerAmountColor as both its first and third colour attribute.
     */
    constructor(transaction: Transaction, amountNotNull: Amount) : this(
            amount = ColoredAmount(
                    amountNotNull,
                    R.attr.headerAmountColor,
                    R.attr.headerAmountAlternateColor,
                    R.attr.headerAmountColor
            ).toHeaderBalance(),
            name = transaction.label?.takeIf(String::isNotEmpty)?.toStringFactory() ?: amountNotNull.toFormattedStringFactory(),
            type = transaction.type.headerType()
    )

    /**
     * Same mapping as the Transaction constructor, for TransactionImproved; change both together
     * so the two headers stay alike.
     */
    constructor(transaction: TransactionImproved, amountNotNull: Amount) : this(
            amount = ColoredAmount(
                    amountNotNull,
                    R.attr.headerAmountColor,
                    R.attr.headerAmountAlternateColor,
                    R.attr.headerAmountColor
            ).toHeaderBalance(),
            name = transaction.label?.takeIf(String::isNotEmpty)?.toStringFactory() ?: amountNotNull.toFormattedStringFactory(),
            type = transaction.type.headerType()
    )

}
