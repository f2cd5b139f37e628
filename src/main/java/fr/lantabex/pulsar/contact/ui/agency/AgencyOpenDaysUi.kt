package fr.lantabex.pulsar.contact.ui.agency

import android.content.Context
import androidx.annotation.StringRes
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.domain.model.agency.Agency
import fr.lantabex.pulsar.contact.domain.model.enums.DaysEnum
import fr.lantabex.pulsar.contact.domain.utils.OpenDaysHelper
import java.time.LocalDate

/**
 * One day of the branch's week as shown: the morning range ("CLOSED" when closed that
 * morning) and the afternoon range.
 */
data class AgencyOpenDaysUi(
    @StringRes val day: Int,
    val morningHours: String?,
    val afternoonHours: String?,
    val firstRangeTypeface: Int = NORMAL,
    val secondRangeTypeface: Int = NORMAL
) {
    val isOpen: Boolean get() = morningHours != CLOSED || afternoonHours != null

    /** The morning's opening time, empty when closed that morning. */
    val openingHour: String get() = morningHours?.let { OpenDaysHelper.startTime(it) }.orEmpty()

    val secondRange: String? get() = afternoonHours

    /** The morning range while within it, the afternoon range (or the morning's without one) after. */
    fun openingHoursLabel(isOpenOrAvailable: Boolean): String =
        (if (isOpenOrAvailable) morningHours else afternoonHours ?: morningHours).orEmpty()

    fun getFirstRange(context: Context): String =
        morningHours.takeIf { it != CLOSED } ?: context.getString(R.string.contact_closed)

    companion object {
        const val CLOSED = "CLOSED"
        private const val NORMAL = 0

        /** The agency's week from [day] on. */
        fun openDaysFromDay(agency: Agency, day: DaysEnum): List<AgencyOpenDaysUi> =
            DaysEnum.startingFrom(day).map { weekDay ->
                val item = agency.openDays.firstOrNull { it.day == weekDay }
                AgencyOpenDaysUi(weekDay.label, item?.morningHours ?: CLOSED, item?.afternoonHours)
            }

        /** The agency's week from [date]'s day on. */
        fun openDaysFromDate(agency: Agency, date: LocalDate): List<AgencyOpenDaysUi> =
            openDaysFromDay(agency, DaysEnum.fromDate(date))
    }
}
