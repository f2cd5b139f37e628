/*
 * Wraps the three income debiting routes: a plain read of one debiting, a read of its refund
 * eligibility that is cached under a key built from the debiting id, and a refund post with no
 * answer body. Once the refund completes, requestRefund passes that same key to invalidateCache,
 * which ties the two calls together.
 */
package fr.lantabex.pulsar.comm.bapi.services.debiting

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingItemBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.IncomeDebitingsRefundEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.RefundEligibilityBapi
import fr.lantabex.pulsar.comm.bapi.model.debiting.RefundEligibilityCharacteristics
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Income debiting (received direct debit) calls: one debiting, its refund eligibility (cached per
 * debiting) and the refund request, which drops that cached eligibility.
 */
class IncomeDebitingApi(cacheManager: CacheManager, router: RouteResolver, dataSource: BAPIDataSource) :
    ApiFacade<HalResource>(cacheManager, router, dataSource) {

    /**
     * No type argument is written; the declared return type lets Kotlin infer it.
     */
    fun getIncomeDebiting(incomeDebitingId: String): Single<IncomeDebitingItemBapi> =
        getResource(IncomeDebitingRoutes.INCOME_DEBITING, incomeDebitingId)

    /**
     * The type argument is spelled out because andCache comes after the call, so the return type
     * cannot fix it.
     */
    fun getRefundEligibility(incomeDebitingId: String): Single<IncomeDebitingsRefundEligibilityBapi> =
        getResource<IncomeDebitingsRefundEligibilityBapi>(IncomeDebitingRoutes.REFUND_ELIGIBILITY, incomeDebitingId)
            .andCache(IncomeDebitingRefundEligibility(incomeDebitingId))

    /** Asks the refund of the debiting for the reason [refundReasonCode]. */
    fun requestRefund(incomeDebitingId: String, refundReasonCode: String): Completable =
        postResourceWithoutResult(
            RefundEligibilityBapi(RefundEligibilityCharacteristics(refundReasonType = ShortTypologyBapi(refundReasonCode))),
            IncomeDebitingRoutes.REFUND, incomeDebitingId
        ).doOnComplete { invalidateCache(IncomeDebitingRefundEligibility(incomeDebitingId)) }
}
