/*
 * Decides what the contact screens show for an agency: whether the advisor or agency phone is
 * displayed, based on PulsarConfiguration sub-features under CALL, which label and ContactType a
 * person gets, and the agency's opening status. getOpeningTime combines the open-day entries that
 * AgencyOpenDaysUi builds for a date with the current hour from the injected now supplier. It
 * turns them into an AgencyOpeningTime that carries a status and a formatted label. The helper
 * keeps no state beyond the configuration and the clock.
 */
package fr.lantabex.pulsar.contact.domain.model.agency

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.contact.domain.model.AgencyDetails
import fr.lantabex.pulsar.contact.domain.model.enums.DaysEnum
import fr.lantabex.pulsar.contact.domain.model.person.Person
import fr.lantabex.pulsar.contact.domain.utils.OpenDaysHelper
import fr.lantabex.pulsar.contact.ui.agency.AgencyOpenDaysUi
import fr.lantabex.pulsar.contact.ui.common.ContactType
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyOpeningTime
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyStatus
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isSubFeatureEnabled
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orFalse
import fr.lantabex.pulsar.sdk.utils.extension.kotlin.orZero

import java.time.LocalDate
import java.time.LocalDateTime

/**
 * now is read separately from the date passed to getOpeningTime, so hour checks use the real
 * current hour even when another date is asked about.
 */
class AgencyHelper(
    private val configuration: PulsarConfiguration,
    private val now: () -> LocalDateTime
) {

    /**
     * Whether the open days entry of the given day that is by appointment only is open.
     */
    private fun isOpenByAppointment(day: DaysEnum?, agency: Agency): Boolean =
        agency.openDays.firstOrNull { it.day.code == day?.code && it.isAppointmentOnly }?.isOpen ?: false

    fun isAdvisorPhoneDisplayed(): Boolean =
        configuration.isSubFeatureEnabled(ContactFeatures.CALL, ContactFeatures.DISPLAY_PHONE_ADVISOR)

    /**
     * Agency phone is displayed only if the advisor phone is missing and if the
     * agency phone display configuration is correctly set.
     */
    fun shouldDisplayAgencyPhone(advisorCallPhoneNumber: String? = null): Boolean =
        advisorCallPhoneNumber.isNullOrEmpty() &&
                configuration.isSubFeatureEnabled(ContactFeatures.CALL, ContactFeatures.DISPLAY_PHONE_AGENCY)

    /**
     * Contains advisor or agency id.
     */
    fun hasAdvisorOrAgencyId(agencyDetails: AgencyDetails): Boolean {
        // Because && binds tighter than ||, the advisor id counts only when it is non-null and
        // non-empty; a null agency id is treated as empty.
        val advisorId = agencyDetails.advisor?.id
        return advisorId != null && advisorId.isNotEmpty()
                || agencyDetails.agency?.id.orEmpty().isNotEmpty()
    }

    /**
     * A non-empty advisor label gives CALL, otherwise AGENCY; an agency label that is empty but
     * not null is used as it is, since only null falls back to R.string.D.
     */
    internal fun buildContactTypeLabel(person: Person) =
        if (person.advisorIdentification?.label.isNullOrEmpty().not()) {
            // Appel
            (person.advisorIdentification?.label?.toStringFactory()
                ?: stringFactoryOf(R.string.D)) to ContactType.CALL
        } else {
            // Agence
            (person.agencyIdentification?.label?.toStringFactory()
                ?: stringFactoryOf(R.string.D)) to ContactType.AGENCY
        }

    /**
     * Falls back through orEmpty when there is no agency.
     */
    fun getMondayOpenDays(details: AgencyDetails) =
        details.agency?.let { AgencyOpenDaysUi.openDaysFromDay(it, DaysEnum.MONDAY) }.orEmpty()

    /**
     * Returns agency contact label
     */
    fun getContactLabel(agencyDetails: AgencyDetails, advisorPhoneNumber: String?) =
        (agencyDetails.agency?.contactLabel.takeIf { shouldDisplayAgencyPhone(advisorPhoneNumber) }
            ?: stringFactoryOf(R.string.z))

    /**
     * The date picks the open-day entries, while the midday and morning checks compare against the
     * hour from now().
     */
    fun getOpeningTime(agencyDetails: AgencyDetails, date: LocalDate): AgencyOpeningTime {

        // Without an agency, the result is CLOSED with no label.
        val agency = agencyDetails.agency
            ?: return AgencyOpeningTime(AgencyStatus.CLOSED)

        val openDays = AgencyOpenDaysUi.openDaysFromDate(agency, date)
        // Destructuring takes the first two entries: the one describing the asked day and the one
        // after it.
        val (dayOfOpening, followingDayOfOpening) = openDays
        // Only morning hours are checked, so an entry whose morning holds the CLOSED marker is
        // skipped even if its afternoon is open.
        val firstNonIdenticalDayOfOpening =
            openDays.firstOrNull { it.day != dayOfOpening.day && it.morningHours != AgencyOpenDaysUi.CLOSED }

        val morningStartHour = dayOfOpening.morningHours
            ?.let { OpenDaysHelper.startTime(it) }
            ?.let { OpenDaysHelper.parseHour(it) }
            .orZero()
        val morningEndHour = dayOfOpening.morningHours
            ?.let { OpenDaysHelper.endTime(it) }
            ?.let { OpenDaysHelper.parseHour(it) }
            .orZero()
        // Uses the hour only and an inclusive range: with a morning from 9 to 12, 12:45 gives hour
        // 12 and counts as within; missing hours become 0.
        val isOpenOrAvailable = now().hour in morningStartHour..morningEndHour

        // between the end of the morning and the start of the afternoon
        val middayStartHour = dayOfOpening.morningHours
            ?.let { OpenDaysHelper.endTime(it) }
            ?.let { OpenDaysHelper.parseHour(it) }
            .orZero()
        val afternoonStartHour = dayOfOpening.afternoonHours
            ?.let { OpenDaysHelper.startTime(it) }
            ?.let { OpenDaysHelper.parseHour(it) }
            .orZero()
        // Inclusive at both ends: with a morning ending at 12 and an afternoon starting at 14,
        // hours 12, 13 and 14 all match; with no hours at all, the range is 0..0.
        val isBeforeStartAgencyHour = now().hour in middayStartHour..afternoonStartHour

        // Null when startingFrom yields nothing, and then isOpenByAppointment compares day codes
        // against null.
        val dayOfWeek = DaysEnum.startingFrom(DaysEnum.fromDate(date)).firstOrNull()

        // Branch order matters: the appointment case must precede plain OPEN because both need
        // isOpen, and the midday case wins over the next-day cases.
        return when {

            // open, by appointment only
            dayOfOpening.isOpen && isOpenByAppointment(dayOfWeek, agency) -> {
                AgencyOpeningTime(
                    AgencyStatus.APPOINTMENT_ONLY,
                    stringFactoryOf(R.string.w, dayOfOpening.openingHoursLabel(isOpenOrAvailable))
                )
            }

            // open
            dayOfOpening.isOpen -> {
                AgencyOpeningTime(
                    AgencyStatus.OPEN,
                    stringFactoryOf(R.string.w, dayOfOpening.openingHoursLabel(isOpenOrAvailable))
                )
            }

            // in midday closing hours
            !dayOfOpening.isOpen && isBeforeStartAgencyHour -> {
                // Shows the raw afternoon start text, or an empty string when there are no
                // afternoon hours.
                AgencyOpeningTime(AgencyStatus.CLOSED,
                    stringFactoryOf(R.string.s,
                        dayOfOpening.afternoonHours?.let { OpenDaysHelper.startTime(it) } ?: ""))
            }

            // closed, next opening is the following day
            !dayOfOpening.isOpen && followingDayOfOpening == firstNonIdenticalDayOfOpening -> {
                // Reached when the next entry is also the first differing day with morning hours,
                // so that entry's opening hour is shown.
                AgencyOpeningTime(AgencyStatus.CLOSED,
                    stringFactoryOf(R.string.B, followingDayOfOpening.openingHour))
            }

            // no open day available
            firstNonIdenticalDayOfOpening == null -> {
                // Reached only when no entry with a different day has morning hours, because the
                // previous branch already handled an equal, non-null match.
                AgencyOpeningTime(AgencyStatus.CLOSED, emptyStringFactory())
            }

            else -> {
                // Names a later day; when its openingHour is empty, the afternoon start is used
                // instead, and an empty string if that is missing too.
                AgencyOpeningTime(AgencyStatus.CLOSED,
                    stringFactoryOf(R.string.x,
                        stringFactoryOf(firstNonIdenticalDayOfOpening.day),
                        firstNonIdenticalDayOfOpening
                            .openingHour
                            .ifEmpty {
                                firstNonIdenticalDayOfOpening.afternoonHours
                                    ?.let { OpenDaysHelper.startTime(it) } ?: ""
                            }))
            }
        }
    }

    /**
     * True if any entry is open; a missing agency or openDays gives false through orFalse.
     */
    fun hasOpenDays(details: AgencyDetails) =
        details.agency?.openDays?.any(AgencyOpenDaysItem::isOpen).orFalse()
}
