/*
 * Row model for one money request; WeroMoneyRequestItemAdapter reads every field here to fill a
 * list item.
 */
package fr.lantabex.pulsar.transfer.ui.wero.moneyrequesthistory.adapter

import fr.lantabex.pulsar.transfer.domain.model.wero.RequestStatus
import java.time.LocalDate

interface WeroMoneyRequestData {
    val id: String
    val status: RequestStatus
    val amount: Double
    val date: LocalDate
    val type: RequestType
    val isReceived: Boolean
    val displayName: String
}
