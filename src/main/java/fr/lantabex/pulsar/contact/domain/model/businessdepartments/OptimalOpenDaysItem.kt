package fr.lantabex.pulsar.contact.domain.model.businessdepartments

/**
 * One opening day of a remote service, hours as "09:00".
 */
data class OptimalOpenDaysItem(
    val dayType: DayType?,
    val start: String?,
    val end: String?
) {
    val openHours: String get() = "${start.orEmpty()} - ${end.orEmpty()}"
}

/** [dayOfWeek] is the ISO day number as text ("1" is Monday). */
data class DayType(
    val dayOfWeek: String?,
    val localizedDescription: String?
)
