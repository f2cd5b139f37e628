/*
 * Maps each money-request route key to its relative path; the delete and reject patterns hold one
 * %s slot, matching the id the API passes to router.resolve.
 */
package fr.lantabex.pulsar.comm.bapi.services.europeanpaymentrequest

import fr.lantabex.pulsar.comm.RouteKey

enum class EuropeanPaymentRequestRoutes : RouteKey {
    MAKE_REQUEST,
    DELETE_REQUEST,
    REJECT_REQUEST
}

val routes: Map<EuropeanPaymentRequestRoutes, String> = mapOf(
    EuropeanPaymentRequestRoutes.MAKE_REQUEST to "europeanPaymentRequest/v1/europeanPaymentRequest",
    EuropeanPaymentRequestRoutes.DELETE_REQUEST to "europeanPaymentRequest/v1/europeanPaymentRequest/%s",
    EuropeanPaymentRequestRoutes.REJECT_REQUEST to "europeanPaymentRequest/v1/europeanPaymentReceivedRequest/%s/reject",
)
