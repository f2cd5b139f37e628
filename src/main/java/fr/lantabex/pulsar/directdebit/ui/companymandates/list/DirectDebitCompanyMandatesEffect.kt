package fr.lantabex.pulsar.directdebit.ui.companymandates.list

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

/**
 * [Effect] for Direct Debit company mandates feature.
 */
interface DirectDebitCompanyMandatesEffect : Effect {

    /**
     * Effect to navigate to company mandate detail screen.
     * @param companyMandateId company mandate identifier.
     */
    data class GoToDetail(val companyMandateId: String) : DirectDebitCompanyMandatesEffect

    /**
     * Effect for company mandate search.
     */
    data object OnSearch : DirectDebitCompanyMandatesEffect

    /**
     * Effect for company mandate filter.
     */
    data object OnFilter : DirectDebitCompanyMandatesEffect

    /**
     * Effect to show the mandate service explanation.
     */
    data object ShowServiceExplanation : DirectDebitCompanyMandatesEffect
}
