/*
 * Outstanding card amount paired with its period and date, all three nullable.
 */
package fr.lantabex.pulsar.cards.domain.model.card

import fr.lantabex.pulsar.sdk.domain.model.amount.Amount

import java.time.LocalDate

internal data class CardOutstandingAmountEntity(
    val period: IncurPeriod?,
    val amount: Amount?,
    val date: LocalDate?
)
