package fr.lantabex.pulsar.accountssdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

/** A classic (not augmented) transaction of an account or a card: its labels, dates and amount. */
data class TransactionLight(
    val id: String?,
    val label: String?,
    val description: String?,
    val additionalInfo: String?,
    val complementaryInfo: String?,
    val date: LocalDate?,
    val valueDate: LocalDate?,
    val debitDate: LocalDate?,
    val amount: Amount?,
)
