package fr.lantabex.pulsar.contact.domain.model.agency

import fr.lantabex.pulsar.contact.domain.model.enums.DaysEnum
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

/**
 * The user's branch. The defaults make the empty agency that stands for a failed fetch.
 * [contactLabel] is the call price label of its phone line.
 */
data class Agency(
    val id: String = "",
    val name: String = "",
    val address: String = "",
    val phoneNumber: String = "",
    val contactLabel: StringFactory? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val openDays: List<AgencyOpenDaysItem> = emptyList()
)

/**
 * One day of the branch's week; hours as "09:00-12:00", null when closed for that half-day.
 */
data class AgencyOpenDaysItem(
    val day: DaysEnum,
    val morningHours: String? = null,
    val afternoonHours: String? = null,
    val isAppointmentOnly: Boolean = false
) {
    val isOpen: Boolean get() = morningHours != null || afternoonHours != null
}
