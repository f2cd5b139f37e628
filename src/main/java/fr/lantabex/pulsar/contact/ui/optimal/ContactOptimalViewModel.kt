/*
 * Drives the optimal-service contact screen. loadContent runs inside execute: it first sends the
 * page-load tag through onPersonLoaded, then awaits the pricing, the phone number and the
 * schedules from the use case, and emits a single ShowContent state built from them. The second
 * lambda given to execute emits Error. The displayed list places a header ahead of one
 * ShortWorkingHour row per open-day item. onRetry and displayContact have empty bodies, so calling
 * them changes nothing on this screen.
 */
package fr.lantabex.pulsar.contact.ui.optimal

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.contact.R
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.contact.domain.model.businessdepartments.OptimalOpenDaysItem
import fr.lantabex.pulsar.contact.domain.usecase.ContactAdvisorAndAgencyUseCase
import fr.lantabex.pulsar.contact.ui.common.ContactBaseEvent
import fr.lantabex.pulsar.contact.ui.common.ContactBaseModel
import fr.lantabex.pulsar.contact.ui.common.ContactBaseViewModel
import fr.lantabex.pulsar.contact.ui.common.ContactType
import fr.lantabex.pulsar.contact.ui.common.adapters.ContactHeader
import fr.lantabex.pulsar.contact.ui.common.adapters.ShortWorkingHour
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import kotlinx.coroutines.rx3.await

internal class ContactOptimalViewModel(
    dispatcherProvider: DispatcherProvider,
    private val tagManager: TagManager,
    private val useCase: ContactAdvisorAndAgencyUseCase,
    agencyHelper: AgencyHelper,
) : ContactBaseViewModel(dispatcherProvider, useCase, agencyHelper, ContactType.OPTIMAL) {

    /**
     * Empty body, so a retry request triggers no reload here.
     */
    override fun onRetry() {}

    override fun loadContent() {
        execute({
            // Runs before any of the awaits, so the page-load tag is sent before the first fetch
            // starts.
            onPersonLoaded()
            // Call price, number and open days are awaited one after another; content is emitted
            // only if all three succeed.
            val pricing = useCase.getCallPricing().await()
            val phoneNumber = useCase.getPhoneNumber().await()
            val optimalOpenDaysItems =
                useCase.getSchedules().await()
            emitState(
                ContactBaseEvent.ShowContent(
                    ContactBaseModel(
                        pricing.toStringFactory(),
                        phoneNumber,
                        buildScheduleList(optimalOpenDaysItems)
                    )
                )
            )
        }, {
            // Error path emits only the Error state and never a partially filled ShowContent.
            emitState(ContactBaseEvent.Error)
        })
    }

    override fun onActionStarted() {
        // Sends a click tag that is distinct from the page-load tag sent in onPersonLoaded.
        tagManager.trackEvent("prisedecontact_application_clickevent_prisedecontact_serviceoptimal")
    }

    override fun onPersonLoaded() {
        tagManager.trackEvent("prisedecontact_application_Pageload_prisedecontact_serviceoptimal")
    }

    override fun displayContact(phoneNumber: String?, pricing: StringFactory) {
        // do nothing
    }

    /**
     * The list is typed Any because it mixes a header with schedule rows. The header is always
     * first, so three day items give a list of four entries.
     */
    private fun buildScheduleList(dayItems: List<OptimalOpenDaysItem>) = mutableListOf<Any>().apply {
        add(
            ContactHeader(
                picto = R.drawable.ic_contact_optimal,
                title = stringFactoryOf(R.string.contact_optimal_header_title),
                subTitle = stringFactoryOf(R.string.contact_optimal_header_subtitle)
            )
        )
        // map serves only for its side effect and its result is discarded; rows are appended in
        // the same order as dayItems.
        dayItems.map {
            add(ShortWorkingHour(it))
        }
    }
}
