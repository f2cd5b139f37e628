/*
 * An income debiting with an optional label, a due date kept as text, an amount and a status.
 */
package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

data class IncomeDebiting(
    val label: String?,
    val dueDate: String?,
    val amount: Amount?,
    val statusType: IncomeDebitingStatusType?
)
