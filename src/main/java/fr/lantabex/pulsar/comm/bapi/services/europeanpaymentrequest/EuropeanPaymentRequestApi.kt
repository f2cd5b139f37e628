/*
 * Gives three money-request calls on top of ApiFacade, and each one resolves an
 * EuropeanPaymentRequestRoutes key through the router. Creating a request returns the decoded
 * response. Deleting goes through the inherited deleteResource helper. Rejecting drops the decoded
 * body.
 */
package fr.lantabex.pulsar.comm.bapi.services.europeanpaymentrequest

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanMoneyRequestRejectResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestRejectBapi
import fr.lantabex.pulsar.comm.bapi.model.europeanpaymentrequest.EuropeanPaymentRequestResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class EuropeanPaymentRequestApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: BAPIDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /**
     * The anonymous TypeReference subclass keeps the generic response type at runtime so Jackson
     * can decode the reply; the request data is posted unchanged as the body.
     */
    fun makeMoneyRequest(data: EuropeanPaymentRequestBapi): Single<EuropeanPaymentRequestResponseBapi> =
        dataSource.postResource(
            path = router.resolve(EuropeanPaymentRequestRoutes.MAKE_REQUEST),
            typeReference = object : TypeReference<EuropeanPaymentRequestResponseBapi>() {},
            body = data
        )

    fun deleteRequest(europeanPaymentRequestId: String) =
        deleteResource(
            EuropeanPaymentRequestRoutes.DELETE_REQUEST,
            europeanPaymentRequestId
        )

    /**
     * ignoreElement discards the decoded reject response, so the Completable completes when the
     * POST succeeds and carries its error otherwise.
     */
    fun rejectMoneyRequest(data: EuropeanPaymentRequestRejectBapi, europeanPaymentRequestId: String): Completable =
        dataSource.postResource(
            path = router.resolve(EuropeanPaymentRequestRoutes.REJECT_REQUEST, europeanPaymentRequestId),
            typeReference = object : TypeReference<EuropeanMoneyRequestRejectResponseBapi>() {},
            body = data
        ).ignoreElement()
}
