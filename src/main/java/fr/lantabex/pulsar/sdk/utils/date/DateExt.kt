package fr.lantabex.pulsar.sdk.utils.date

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** The date as the screens show it: 09/01/2024. */
fun LocalDate.formatDate(): String = format(DateFormatter.shortDateFormatter)

/** The date in words: 9 janvier 2024. */
fun LocalDate.toLongDisplayDate(): String = format(DateFormatter.longDateFormatter)

/** The date of the text in [formatter]'s format, or null when it is not one. */
fun String?.toLocalDate(formatter: DateTimeFormatter = DateFormatter.getFormat()): LocalDate? =
    this?.let {
        try {
            LocalDate.parse(it, formatter)
        } catch (e: DateTimeParseException) {
            null
        }
    }

/** The UTC day of epoch milliseconds, as date pickers select them. */
fun Long.toLocalDate(): LocalDate = Instant.ofEpochMilli(this).atZone(ZoneOffset.UTC).toLocalDate()

/** The epoch milliseconds of the start of the UTC day, as date pickers take them. */
fun LocalDate.toEpochMillis(): Long = atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

fun LocalDate.isOnOrAfter(other: LocalDate): Boolean = !isBefore(other)

fun LocalDate.isOnOrBefore(other: LocalDate): Boolean = !isAfter(other)

/** How many of the dates fall in the last day before [now]. */
fun List<LocalDateTime>.occurrencesInDay(now: LocalDateTime = LocalDateTime.now()): Int = countSince(now.minusDays(1), now)

/** How many of the dates fall in the last week before [now]. */
fun List<LocalDateTime>.occurrencesInWeek(now: LocalDateTime = LocalDateTime.now()): Int = countSince(now.minusWeeks(1), now)

/** How many of the dates fall in the last month before [now]. */
fun List<LocalDateTime>.occurrencesInMonth(now: LocalDateTime = LocalDateTime.now()): Int = countSince(now.minusMonths(1), now)

private fun List<LocalDateTime>.countSince(start: LocalDateTime, now: LocalDateTime) =
    count { it.isAfter(start) && !it.isAfter(now) }

/** The date and time as the screens show them: 09/01/2024 14:05. */
fun formatDateTime(dateTime: LocalDateTime): String = dateTime.format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm"))
