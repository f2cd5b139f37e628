/*
 * Abstract view model for contact screens: it finds the user's contact person, loads agency and
 * advisor details, picks a phone number by ContactType and builds a pricing label from it for
 * subclasses. start emits Loading and hands off to loadContent. loadPerson runs onPersonLoaded,
 * then loadAgencyAndAdvisor, which stores the number in phoneNumber before calling displayContact.
 * onActionClicked later sends a Call effect with that stored number, except for OPTIMAL, which
 * fetches a number when clicked.
 */
package fr.lantabex.pulsar.contact.ui.common

import fr.lantabex.pulsar.contact.domain.model.AgencyDetails
import fr.lantabex.pulsar.contact.domain.model.agency.AgencyHelper
import fr.lantabex.pulsar.contact.domain.usecase.ContactAdvisorAndAgencyUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory
import kotlinx.coroutines.rx3.await

internal abstract class ContactBaseViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: ContactAdvisorAndAgencyUseCase,
    private val agencyHelper: AgencyHelper,
    private val contactType: ContactType
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    /**
     * Null until loadAgencyAndAdvisor assigns it, and it can stay null for AGENCY and OPTIMAL; the
     * pricing step and onActionClicked both read it.
     */
    var phoneNumber: String? = null

    // region private functions

    // The phone number is only handed to the label for calls when it differs from the agency number
    private fun displayAgencyAndAdvisorInformation(agencyDetails: AgencyDetails) = execute {
        val pricing = agencyHelper.getContactLabel(
            agencyDetails,
            phoneNumber.takeIf {
                contactType == ContactType.CALL && it != agencyDetails.phoneNumber
            }
        )
        displayContact(phoneNumber, pricing)
    }

    private fun loadAgencyAndAdvisor() = execute({
        val person = useCase.getContactPersonForUser().await()
        // Missing identifications become empty ids and the lookup still runs; hasAdvisorOrAgencyId
        // then decides between showing content and showing Error.
        val agencyCoreId = person.agencyIdentification?.coreId.orEmpty()
        val advisorCoreId = person.advisorIdentification?.coreId.orEmpty()
        val agencyAndAdvisor = useCase.getAdvisorAndAgency(agencyCoreId, advisorCoreId).await()
        val phoneNumber = when (contactType) {
            ContactType.CALL -> {
                if (agencyHelper.isAdvisorPhoneDisplayed()) {
                    // Uses the agency number when getAdvisorPhoneNumber returns an empty result.
                    useCase.getAdvisorPhoneNumber(person.advisorIdentification?.coreId.orEmpty())
                        .await()
                        .ifEmpty { agencyAndAdvisor.phoneNumber }
                } else {
                    agencyAndAdvisor.phoneNumber
                }
            }
            // Example: with AGENCY and shouldDisplayAgencyPhone false, null is stored, so a later
            // onActionClicked sends Call with an empty string; OPTIMAL also stores null here.
            ContactType.AGENCY -> {
                agencyAndAdvisor.phoneNumber.takeIf {
                    agencyHelper.shouldDisplayAgencyPhone()
                }
            }
            else -> null
        }
        // This must happen before displayAgencyAndAdvisorInformation, which reads this field
        // rather than the local value.
        this@ContactBaseViewModel.phoneNumber = phoneNumber
        // Content needs both a known id and a non-null agency; if either is missing, Error is
        // emitted.
        if (
            agencyHelper.hasAdvisorOrAgencyId(agencyAndAdvisor)
            && agencyAndAdvisor.agency != null) {
            displayAgencyAndAdvisorInformation(agencyAndAdvisor)
        } else {
            emitState(ContactBaseEvent.Error)
        }
    }) {
        emitState(ContactBaseEvent.Error)
    }

    // endregion

    fun start() {
        execute({
            emitState(ContactBaseEvent.Loading)
            loadContent()
        }) {
            emitState(ContactBaseEvent.Error)
        }
    }

    fun onActionClicked() {
        execute {
            onActionStarted()
            // OPTIMAL stores no number while loading, so it asks the use case for one when
            // clicked.
            val phoneNumber = when (contactType) {
                ContactType.OPTIMAL -> useCase.getPhoneNumber().await()
                else -> phoneNumber.orEmpty()
            }
            sendEffect(ContactBaseEvent.Call(phoneNumber))
        }
    }

    abstract fun loadContent()
    abstract fun onActionStarted()
    open fun onRetry() = Unit
    open fun onAgencyAddressClicked() = Unit
    abstract fun onPersonLoaded()
    abstract fun displayContact(phoneNumber: String?, pricing: StringFactory)

    fun loadPerson() = execute({
        onPersonLoaded()
        loadAgencyAndAdvisor()
    }) {
        emitState(ContactBaseEvent.Error)
    }
}
