/*
 * Models a Wero money request and builds one from a network response, filling missing fields with
 * defaults. The secondary constructor scales cents to a decimal amount, picks a status from the
 * request and payment statuses, and turns instant strings into UTC dates through parseToLocalDate.
 * Only paymentDate stays nullable, and it is null when the response carries no payment update
 * time.
 */
package fr.lantabex.pulsar.transfer.domain.model.wero

import fr.lantabex.pulsar.comm.extension.kotlin.orDefault
import fr.lantabex.pulsar.sdk.authentication.datasource.response.WeroMoneyRequestResponse
import fr.lantabex.pulsar.sdk.domain.model.amount.Amount
import fr.lantabex.pulsar.sdk.utils.date.orDefaultDate
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orTrue
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

class WeroMoneyRequest(
    val id: String,
    val amount: Amount,
    val title: String,
    val message: String,
    val status: RequestStatus,
    val creationDate: LocalDate,
    val modificationDate: LocalDate,
    val expirationDate: LocalDate,
    val displayName: String,
    val isReceived: Boolean,
    val paymentDate: LocalDate?
) {
    /**
     * Empty companion that gives WeroMoneyRequest.Companion as a receiver for extension functions.
     */
    companion object {}

    constructor(response: WeroMoneyRequestResponse) :
        this(
            id = response.id.orEmpty(),
            // the response gives the amount in euro cents
            amount = Amount(response.amount?.euroCents?.toDouble().orZero() / 100),
            title = response.title.orEmpty(),
            message = response.message.orEmpty(),
            status = RequestStatus.fromStatuses(
                response.status?.value.orEmpty(),
                response.embedded?.p2pPayment?.status.orEmpty()
            ) ?: RequestStatus.NOT_APPROVED,
            creationDate = parseToLocalDate(response.created).orDefaultDate(),
            modificationDate = parseToLocalDate(response.updatedAt).orDefaultDate(),
            expirationDate = parseToLocalDate(response.expiresAt).orDefaultDate(),
            displayName = (
                response.embedded?.payerContact?.displayName
                    ?: response.embedded?.payeeContact?.displayName
                ).orDefault(),
            isReceived = response.viewerType?.equals("Payer", ignoreCase = true).orTrue(),
            paymentDate = response.embedded?.p2pPayment?.updatedAt?.let { parseToLocalDate(it) }
        )

}

/**
 * Reads an ISO-8601 instant and keeps its date as seen in UTC, not in the device zone. Null gives
 * null, and text that Instant.parse rejects throws DateTimeParseException.
 */
private fun convertInstantToLocalDate(value: String?): LocalDate? {
    return value?.let {
        Instant.parse(it).atZone(ZoneOffset.UTC).toLocalDate()
    }
}

/**
 * Public entry point that delegates to the private converter and keeps its null and parse-failure
 * behavior.
 */
fun parseToLocalDate(value: String?): LocalDate? {
    return convertInstantToLocalDate(value)
}
