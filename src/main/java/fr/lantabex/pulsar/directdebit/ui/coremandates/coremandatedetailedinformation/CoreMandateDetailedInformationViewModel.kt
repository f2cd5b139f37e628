/*
 * Turns one core mandate, fetched from the repository by account and mandate id, into the detail
 * screen's state. On success the state has four label and value rows in a fixed order; on failure
 * it has a single error row. Both outcomes are built as whole lists and emitted through emitState,
 * success from execute's action and failure from its onError. The base class is given Empty as its
 * starting state, and it keeps that until the first emitState.
 */
package fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation

import fr.lantabex.pulsar.directdebit.R
import fr.lantabex.pulsar.directdebit.domain.repository.MandateRepository
import fr.lantabex.pulsar.directdebit.ui.coremandates.coremandatedetailedinformation.adapter.CoreMandateDetailEntry
import fr.lantabex.pulsar.sdk.ui.error.errorMessage
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

/** The rows of the core mandate shown. */
internal data class CoreMandateDetailedInformationState(val entries: List<CoreMandateDetailEntry>) : State

/**
 * Loads the core mandate [mandateId] of [accountId] and shows it as rows; a failure is one error row.
 */
internal class CoreMandateDetailedInformationViewModel(
    dispatcherProvider: DispatcherProvider,
    private val mandateRepository: MandateRepository,
    private val accountId: String,
    private val mandateId: String
) : BaseViewModel<CoreMandateDetailedInformationState, Effect>(dispatcherProvider, Empty) {

    /**
     * Each call fetches again and replaces the previous state. The rows are, in order, creditor,
     * creditor identifier, mandate reference and signature date. Only the creditor row passes the
     * mandate's professional flag; the others keep the default of false.
     */
    fun start() {
        // In the onError branch, the title is the failure's own message when errorMessage()
        // returns one. When it returns null, the title falls back to the core_mandate_error
        // string.
        execute(action = {
            val mandate = mandateRepository.getCoreMandate(accountId, mandateId)
            emitState(
                CoreMandateDetailedInformationState(
                    listOf(
                        CoreMandateDetailEntry.DetailedInformationEntry(
                            stringFactoryOf(R.string.core_mandate_creditor), mandate.creditorLabel.toStringFactory(), mandate.professional
                        ),
                        CoreMandateDetailEntry.DetailedInformationEntry(
                            stringFactoryOf(R.string.core_mandate_creditor_identifier), mandate.creditorIdentifier.toStringFactory()
                        ),
                        CoreMandateDetailEntry.DetailedInformationEntry(
                            stringFactoryOf(R.string.core_mandate_reference), mandate.uniqueMandateReference.toStringFactory()
                        ),
                        CoreMandateDetailEntry.DetailedInformationEntry(
                            stringFactoryOf(R.string.core_mandate_signature_date), mandate.signatureDate.toStringFactory()
                        )
                    )
                )
            )
        }, onError = {
            val title = it.errorMessage()?.toStringFactory() ?: stringFactoryOf(R.string.core_mandate_error)
            emitState(CoreMandateDetailedInformationState(listOf(CoreMandateDetailEntry.Error(title))))
        })
    }
}
