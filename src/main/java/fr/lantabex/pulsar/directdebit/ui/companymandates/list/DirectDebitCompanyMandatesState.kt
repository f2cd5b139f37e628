package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import fr.lantabex.pulsar.sdk.ui.mvi.State

/**
 * [State] of the company mandates list: loading, or its rows with whether the management dock shows.
 */
internal sealed interface DirectDebitCompanyMandatesState : State {

    data object Loading : DirectDebitCompanyMandatesState

    data class ShowContent(
        val mandatesEntries: List<CompanyMandateEntry>,
        val isDockVisible: Boolean
    ) : DirectDebitCompanyMandatesState
}
