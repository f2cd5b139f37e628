/*
 * Fetches the contract categories and then the contracts, one after the other, and emits the
 * contracts grouped by category label. Switching a contract sends the opposite subscription state
 * to the documents API and then loads everything again. The rx Singles are awaited inside execute,
 * so if any call fails, the rest of that run, including emitState, is skipped.
 */
package fr.lantabex.pulsar.edocumentsred.ui.contracts

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates.SubscriptionState
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates.SubscriptionStateListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts.ContractInformationListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts.ContractInformationResult
import fr.lantabex.pulsar.sdkred.comm.service.ContractsApi
import fr.lantabex.pulsar.sdkred.comm.service.DocumentsApi
import kotlinx.coroutines.rx3.await

/** The contracts by category label, in the server's order. */
data class ContractsState(val contractsByCategory: Map<String, List<ContractInformationResult>>) : State

/** The user's contracts and whether each one's documents come as e-documents, which the user switches. */
class ContractsViewModel(
    dispatcherProvider: DispatcherProvider,
    private val contractsApi: ContractsApi,
    private val documentsApi: DocumentsApi
) : BaseViewModel<ContractsState, Effect>(dispatcherProvider, Empty) {

    fun load() = execute {
        // Maps each category code to its label; if two categories share a code, the later one
        // wins.
        val labels = contractsApi.getCategories().await().categories.associate { it.code to it.label }
        val contracts = contractsApi.getContractInformationList(ContractInformationListRequest()).await().contracts
        // A contract whose code has no label keeps the code, and a null code becomes the empty
        // string. For example, codes A and B, with only A labelled "Savings", give the keys
        // "Savings" and "B".
        emitState(ContractsState(contracts.groupBy { labels[it.categoryCode] ?: it.categoryCode.orEmpty() }))
    }

    /**
     * Sends only this one contract, with the negation of its current flag, so two successful
     * switches restore the original mode.
     */
    fun switchSubscription(contract: ContractInformationResult) = execute {
        documentsApi.subscribeToDocuments(
            SubscriptionStateListRequest(listOf(SubscriptionState(contract.contractId, !contract.subscribed)))
        ).await()
        // Reloads from the server only after the update has succeeded, rather than flipping the
        // flag locally; a failed update triggers no reload.
        load()
    }
}
