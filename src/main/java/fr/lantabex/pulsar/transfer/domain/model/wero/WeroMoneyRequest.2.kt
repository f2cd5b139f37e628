package fr.lantabex.pulsar.transfer.domain.model.wero

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset

/**
 * Null gives null; text that is not an ISO-8601 instant makes Instant.parse throw. The day is
 * taken in UTC.
 */
private fun convertInstantToLocalDate(value: String?): LocalDate? {
    return value?.let {
        Instant.parse(it).atZone(ZoneOffset.UTC).toLocalDate()
    }
}

fun parseToLocalDate(value: String?): LocalDate? {
    return convertInstantToLocalDate(value)
}
