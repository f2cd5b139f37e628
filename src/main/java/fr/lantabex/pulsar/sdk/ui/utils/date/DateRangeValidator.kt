package fr.lantabex.pulsar.sdk.ui.utils.date

import com.google.android.material.datepicker.CalendarConstraints
import kotlinx.parcelize.Parcelize

/** Lets a date picker pick only the days from [start] to [end] (epoch milliseconds, both included). */
@Parcelize
class DateRangeValidator(private val start: Long, private val end: Long) : CalendarConstraints.DateValidator {

    override fun isValid(date: Long): Boolean = date in start..end
}
