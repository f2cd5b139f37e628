package fr.lantabex.pulsar.sdk.utils.date

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The date formats of the app.
 */
object DateFormatter {

    private val apiFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.FRANCE)

    /** Dates as the servers send them: 2024-01-09. */
    fun getFormat(): DateTimeFormatter = apiFormatter

    /** Dates as the screens show them: 09/01/2024. */
    val shortDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy", Locale.FRANCE)

    /** A month and its year: janvier 2024. */
    val monthYearFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.FRANCE)

    /** A day in words: 9 janvier 2024. */
    val longDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.FRANCE)

    /** Dates in file names: 20240109. */
    fun fileNameFormatter(): DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE
}
