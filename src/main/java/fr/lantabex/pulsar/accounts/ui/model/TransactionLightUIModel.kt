package fr.lantabex.pulsar.accounts.ui.model

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.accountssdk.domain.model.TransactionImproved
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

/** A transaction as a list row shows it: its labels, amount and icon; [id] opens its details. */
data class TransactionLightUIModel(
    val id: String?,
    val label: String,
    val description: String?,
    val amount: Amount?,
    @DrawableRes val iconRes: Int,
)

/** The row of this transaction: its net amount (its amount when it has none). */
fun TransactionImproved.toTransactionLightUIModel() = TransactionLightUIModel(
    id = id,
    label = label.orEmpty(),
    description = label2,
    amount = netAmount ?: amount,
    iconRes = iconRes,
)
