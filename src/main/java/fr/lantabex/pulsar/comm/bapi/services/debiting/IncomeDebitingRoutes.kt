package fr.lantabex.pulsar.comm.bapi.services.debiting

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Route keys of the income debiting calls; the `%s` slot is the income debiting id.
 */
enum class IncomeDebitingRoutes : RouteKey {
    INCOME_DEBITING,
    REFUND_ELIGIBILITY,
    REFUND
}

val routePaths = mapOf(
    IncomeDebitingRoutes.INCOME_DEBITING to "incomeDebiting/v1/incomeDebitings/%s",
    IncomeDebitingRoutes.REFUND_ELIGIBILITY to "incomeDebiting/v1/incomeDebitings/%s/refundEligibility",
    IncomeDebitingRoutes.REFUND to "incomeDebiting/v1/incomeDebitings/%s/refund"
)
