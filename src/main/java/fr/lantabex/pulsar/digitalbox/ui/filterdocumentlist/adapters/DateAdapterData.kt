/*
 * Contract for date adapter items: a min/max date range plus integer year and month.
 */
package fr.lantabex.pulsar.digitalbox.ui.filterdocumentlist.adapters

import java.time.LocalDate

interface DateAdapterData {
    val minDate: LocalDate
    val maxDate: LocalDate
    val year: Int
    val month: Int
}
