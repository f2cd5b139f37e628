package fr.lantabex.pulsar.securpass.domain.notification

import fr.lantabex.pulsar.sdk.utils.date.occurrencesInDay
import fr.lantabex.pulsar.sdk.utils.date.occurrencesInMonth
import fr.lantabex.pulsar.sdk.utils.date.occurrencesInWeek
import java.time.LocalDateTime

/**
 * Interface for [SecurPassNotificationActivationHandler] and managing dates that might exceed frequency thresholds.
 */
interface CommercialPressureManager {

    /**
     * Checks the dates against a threshold for each frequency.
     *
     * @param dates the dates.
     * @param minOccurenceInDay the minimum occurrence in a day threshold.
     * @param minOccurenceInWeek the minimum occurrence in a week threshold.
     * @param minOccurenceInMonth the minimum occurrence in a month threshold.
     *
     * @return true if the dates stay below every threshold.
     */
    fun exceedsPressureLimits(
        dates: List<LocalDateTime>,
        minOccurenceInDay: Int,
        minOccurenceInWeek: Int,
        minOccurenceInMonth: Int
    ): Boolean = dates.occurrencesInDay() < minOccurenceInDay && dates.occurrencesInWeek() < minOccurenceInWeek &&
            dates.occurrencesInMonth() < minOccurenceInMonth

    /**
     * Delegates to [exceedsPressureLimits].
     */
    fun checkPressure(
        dates: List<LocalDateTime>,
        minOccurenceInDay: Int,
        minOccurenceInWeek: Int,
        minOccurenceInMonth: Int
    ): Boolean = exceedsPressureLimits(dates, minOccurenceInDay, minOccurenceInWeek, minOccurenceInMonth)
}
