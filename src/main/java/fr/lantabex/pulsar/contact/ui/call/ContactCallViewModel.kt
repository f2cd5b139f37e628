/*
 * Builds the content of the call-an-advisor screen on top of ContactBaseViewModel, which is set up
 * here with ContactType.CALL. The overrides hook into the base class: loading goes through
 * loadPerson, and analytics events are sent on person load and on action start. displayContact
 * fetches the user's contact person and then that person's advisor and agency. It turns them into
 * an ordered list of entries, emitted as ContactBaseEvent.ShowContent, or as
 * ContactBaseEvent.Error on failure.
 */
package fr.lantabex.pulsar.contact.ui.call

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.contact.domain.usecase.ContactAdvisorAndAgencyUseCase
import fr.lantabex.pulsar.contact.ui.common.ContactBaseEvent
import fr.lantabex.pulsar.contact.ui.common.ContactBaseModel
import fr.lantabex.pulsar.contact.ui.common.ContactBaseViewModel
import fr.lantabex.pulsar.contact.ui.common.ContactType
import fr.lantabex.pulsar.contact.ui.common.adapters.AgencyAppointmentMode
import fr.lantabex.pulsar.contact.ui.common.adapters.ContactHeader
import fr.lantabex.pulsar.contact.ui.common.adapters.LongWorkingHour
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.date.DateManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import kotlinx.coroutines.rx3.await

/**
 * The same useCase and agencyHelper go to the base class and are also kept here for
 * displayContact.
 */
internal class ContactCallViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: ContactAdvisorAndAgencyUseCase,
    private val tagManager: TagManager,
    private val dateManager: DateManager,
    private val agencyHelper: AgencyHelper
) : ContactBaseViewModel(
    dispatcherProvider = dispatcherProvider,
    useCase = useCase,
    contactType = ContactType.CALL,
    agencyHelper = agencyHelper
) {
    override fun loadContent() = loadPerson()

    override fun onRetry() {
    }

    /**
     * Sends the click analytics event for calling the advisor.
     */
    override fun onActionStarted() {
        tagManager.trackEvent("prisedecontact_application_clickevent_prisedecontact_appelerconseiller")
    }

    /**
     * Sends the page-load analytics event for the call screen.
     */
    override fun onPersonLoaded() {
        tagManager.trackEvent("prisedecontact_application_Pageload_prisedecontact_appelerconseiller")
    }

    override fun displayContact(
        phoneNumber: String?,
        pricing: StringFactory
    ) {
        // The fetches run in order because the contact person's agency and advisor core ids feed
        // getAdvisorAndAgency, and a missing identification becomes an empty id. The header uses
        // the call icon only when the label's second value is ContactType.CALL. Entries come in
        // this order: header, opening time for the current date, one LongWorkingHour per
        // getMondayOpenDays item, then appointment mode only if hasOpenDays. For example, two
        // items with open days give five entries. A null phoneNumber becomes empty.
        execute(
            action = {
                val list = mutableListOf<Any>()
                val contactPerson =
                    useCase.getContactPersonForUser().await()

                val agencyCoreId = contactPerson.agencyIdentification?.coreId.orEmpty()
                val advisorCoreId = contactPerson.advisorIdentification?.coreId.orEmpty()

                val advisorAndAgency = useCase.
                getAdvisorAndAgency(agencyCoreId, advisorCoreId).await()

                val label = agencyHelper.buildContactTypeLabel(contactPerson)
                val text = label.first
                val icon = if (label.second == ContactType.CALL) R.drawable.ic_contact_call
                else R.drawable.ic_contact_other
                list.add(ContactHeader(icon, text))

                list.add(agencyHelper.getOpeningTime(advisorAndAgency, dateManager.currentDateProvider()()))
                agencyHelper.getMondayOpenDays(advisorAndAgency).map { LongWorkingHour(it) }
                    .forEach { list.add(it) }
                if (agencyHelper.hasOpenDays(advisorAndAgency)) {
                    val label = stringFactoryOf(R.string.contact_appointment_mode)
                    list.add(AgencyAppointmentMode(label))
                }
                emitState(
                    ContactBaseEvent.ShowContent(
                        model = ContactBaseModel(
                            pricing = pricing,
                            phoneNumber = phoneNumber.orEmpty(),
                            entries = list
                        )
                    )
                )
            },
            onError = {
                emitState(ContactBaseEvent.Error)
            }
)
    }
}
