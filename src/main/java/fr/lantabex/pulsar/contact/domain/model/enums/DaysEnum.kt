package fr.lantabex.pulsar.contact.domain.model.enums

import androidx.annotation.StringRes
import fr.lantabex.pulsar.contact.R
import java.time.LocalDate

/**
 * Days of the week with their ISO number as [code] (Monday 1 to Sunday 7).
 */
enum class DaysEnum(val code: Int, @StringRes val label: Int) {
    MONDAY(1, R.string.contact_day_monday),
    TUESDAY(2, R.string.contact_day_tuesday),
    WEDNESDAY(3, R.string.contact_day_wednesday),
    THURSDAY(4, R.string.contact_day_thursday),
    FRIDAY(5, R.string.contact_day_friday),
    SATURDAY(6, R.string.contact_day_saturday),
    SUNDAY(7, R.string.contact_day_sunday);

    companion object {
        fun fromCode(code: Int?): DaysEnum? = entries.firstOrNull { it.code == code }

        fun fromDate(date: LocalDate): DaysEnum = entries[date.dayOfWeek.value - 1]

        /** The seven days of a week that starts with [day]. */
        fun startingFrom(day: DaysEnum): List<DaysEnum> = entries.indices.map { entries[(day.ordinal + it) % entries.size] }
    }
}
