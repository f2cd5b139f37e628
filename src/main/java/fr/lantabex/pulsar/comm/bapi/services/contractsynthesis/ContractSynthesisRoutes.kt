package fr.lantabex.pulsar.comm.bapi.services.contractsynthesis

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Each constant has a matching template in routeTemplates below.
 */
enum class ContractSynthesisRoutes : RouteKey {
    ACCOUNT_SYNTHESIS_VIEW,
    ACCOUNT_SYNTHESIS_VIEWS,
    LOAN_SYNTHESIS_VIEW;
}


/**
 * Each template but the account list has one %s slot for the single id passed to router.resolve, e.g. "42" gives
 * "contractSynthesis/v1/loanSynthesisView/42".
 */
val routeTemplates: Map<ContractSynthesisRoutes, String> = mapOf(
    ContractSynthesisRoutes.ACCOUNT_SYNTHESIS_VIEW to "contractSynthesis/v1/accountSynthesisView/%s",
    ContractSynthesisRoutes.LOAN_SYNTHESIS_VIEW to "contractSynthesis/v1/loanSynthesisView/%s",
    ContractSynthesisRoutes.ACCOUNT_SYNTHESIS_VIEWS to "contractSynthesis/v1/accountSynthesisViews",
)
