/*
 * Pairs a card's outstanding amount with an optional incur period and date, all of them nullable.
 */
package fr.lantabex.pulsar.cards.ui.model.card

import fr.lantabex.pulsar.cards.domain.model.card.IncurPeriod
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import java.time.LocalDate

data class CardOutstandingAmountModel(
    val period: IncurPeriod?,
    val amount: Amount?,
    val date: LocalDate? = null
)
