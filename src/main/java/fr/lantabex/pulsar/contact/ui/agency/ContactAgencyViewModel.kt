/*
 * Builds the agency contact screen and handles taps on the agency address. `displayContact`
 * receives a phone number and pricing label, fetches the user's contact person and their
 * agency/advisor pair, and emits a `ShowContent` state holding an ordered list of row items.
 * `onAgencyAddressClicked` fetches the same person and agency again rather than reusing the
 * displayed data. Each coroutine body runs through `execute` with a failure block that emits
 * `Error`, and analytics events are sent when an action starts and when the person loads.
 */
package fr.lantabex.pulsar.contact.ui.agency

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.configuration.ContactFeatures
import fr.lantabex.pulsar.contact.domain.model.agency.Agency
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.contact.domain.usecase.ContactAdvisorAndAgencyUseCase
import fr.lantabex.pulsar.contact.ui.common.ContactBaseEvent
import fr.lantabex.pulsar.contact.ui.common.ContactBaseModel
import fr.lantabex.pulsar.contact.ui.common.ContactBaseViewModel
import fr.lantabex.pulsar.contact.ui.common.ContactType
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyAppointmentMode
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyGeolocation
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyNumber
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyOpeningTime
import fr.lantabex.pulsar.contact.ui.common.adapters.ContactHeader
import fr.lantabex.pulsar.contact.ui.common.adapters.LongWorkingHour
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.platform.maps.MapLocation
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

import kotlinx.coroutines.rx3.await

internal class ContactAgencyViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: ContactAdvisorAndAgencyUseCase,
    private val tagManager: TagManager,
    private val dateManager: DateManager,
    private val agencyHelper: AgencyHelper,
    private val configuration: PulsarConfiguration
) : ContactBaseViewModel(dispatcherProvider, useCase, agencyHelper, ContactType.AGENCY) {

    /**
     * The address row is marked locatable only when the location feature flag is on and the
     * address is non-empty; coordinates are not checked here, so a tap may still fall back to the
     * address.
     */
    private fun isAgencyLocatable(agency: Agency): Boolean =
        configuration.isFeatureEnabled(ContactFeatures.LOCATION) && agency.address.isNotEmpty()

    override fun loadContent() {
        loadPerson()
    }

    // Opens the agency on a map when its coordinates are known, otherwise by its address.
    override fun onAgencyAddressClicked() {
        // A missing agency or advisor identification becomes an empty id through `orEmpty` and is
        // still passed to the use case.
        execute({
            val person = useCase.getContactPersonForUser().await()
            val selectedAgency =
                useCase.getAdvisorAndAgency(
                    person.agencyIdentification?.coreId.orEmpty(),
                    person.advisorIdentification?.coreId.orEmpty()
                )
                    .await().agency
            // A null agency emits `Error`; an agency with neither full coordinates nor an address
            // emits nothing at all.
            if (selectedAgency != null) {
                // Both coordinates are required: a latitude with a null longitude falls through to
                // the address branch.
                if (selectedAgency.latitude != null && selectedAgency.longitude != null) {
                    sendEffect(
                        ContactBaseEvent.OpenAgencyLocation(
                            MapLocation(
                                selectedAgency.latitude,
                                selectedAgency.longitude
                            )
                        )
                    )
                } else if (selectedAgency.address.isNotEmpty()) {
                    sendEffect(ContactBaseEvent.OpenAgencyAddress(selectedAgency.address))
                }
            } else {
                emitState(ContactBaseEvent.Error)
            }
        }, {
            // Reached when either awaited call fails, so any lookup failure shows the same `Error`
            // state.
            emitState(ContactBaseEvent.Error)
        })
    }

    override fun onActionStarted() {
        tagManager.trackEvent("prisedecontact_application_clickevent_prisedecontact_monagence")
    }

    override fun onPersonLoaded() {
        tagManager.trackEvent("prisedecontact_application_Pageload_prisedecontact_monagence")
    }

    override fun displayContact(phoneNumber: String?, pricing: StringFactory) {
        execute({
            val items = mutableListOf<Any>()
            val person = useCase.getContactPersonForUser().await()
            val selectedAgency =
                useCase.getAdvisorAndAgency(
                    person.agencyIdentification?.coreId.orEmpty(),
                    person.advisorIdentification?.coreId.orEmpty()
                )
                    .await()
            // The header is always the first row and shows the person's agency name, or an empty
            // string when the identification is missing.
            items += ContactHeader(
                R.drawable.h,
                person.agencyIdentification?.fullName.orEmpty().toStringFactory()
            )
            // When the agency is null, the geolocation row is skipped, but the opening-time rows
            // below are still built from the whole result.
            selectedAgency.agency?.let { agency ->
                items += AgencyGeolocation(
                    agency.address.toStringFactory(),
                    isAgencyLocatable(agency)
                )
            }
            if (agencyHelper.shouldDisplayAgencyPhone()) {
                // A null phone number becomes an empty string, so the row appears whenever the
                // helper allows it, even without a number.
                items += AgencyNumber(phoneNumber.orEmpty().toStringFactory(), pricing)
            }
            // Opening time is computed for the current date from the date manager; the copy only
            // switches on the top margin.
            items += agencyHelper.getOpeningTime(selectedAgency, dateManager.currentDateProvider()()).copy(
                topMarginOn = true
            )
            // Adds one `LongWorkingHour` row per day the helper returns, in the order returned.
            agencyHelper.getMondayOpenDays(selectedAgency).forEach { openDay ->
                items += LongWorkingHour(openDay)
            }
            // The appointment-mode row comes last and only when the helper reports open days.
            if (agencyHelper.hasOpenDays(selectedAgency)) {
                items += AgencyAppointmentMode(stringFactoryOf(R.string.H))
            }
            emitState(
                ContactBaseEvent.ShowContent(
                    ContactBaseModel(
                        pricing,
                        phoneNumber.orEmpty(),
                        items
                    )
                )
            )
        }, {
            emitState(ContactBaseEvent.Error)
        })
    }
}
