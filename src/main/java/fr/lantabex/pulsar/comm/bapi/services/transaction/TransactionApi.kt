/*
 * Wraps the transaction service endpoints: two paged searches, one by card and one by contract,
 * and a download preparation. Each search builds its query pairs, resolves its route, issues a GET
 * through dataSource.getResource and logs the request. It then passes the Single to andCache with
 * a key built from the request inputs. The download posts a body to a route resolved with pfmId
 * and is returned without andCache. The companion holds the query parameter names that both
 * searches share.
 */
package fr.lantabex.pulsar.comm.bapi.services.transaction

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionPrepareDownloadBapi
import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionPrepareDownloadCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionPrepareDownloadResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionsSearchByCardBapi
import fr.lantabex.pulsar.comm.bapi.model.transaction.TransactionsSearchByContractBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.meniga.model.account.AccountRelationContext
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

class TransactionApi(cacheManager: CacheManager,
                     router: RouteResolver,
                     dataSource: BAPIDataSource) :
        ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getTransactionsForCard(cardId: String,
                                      incurPeriod: String,
                                      recoveryKey: String?,
                                      pageSize: Int): Single<TransactionsSearchByCardBapi> {
        // listOfNotNull drops the recovery key pair when it is null: cardId "c1", period "P",
        // pageSize 20 and no key give three params, cardId=c1, outstandingAmountPeriod=P and
        // pageSize=20.
        val params = listOfNotNull<Pair<String, String>>(
                CARD_ID to cardId,
                OUTSTANDING_AMOUNT_PERIOD to incurPeriod,
                PAGE_SIZE to "$pageSize",
                recoveryKey?.let { RECOVERY_KEY to it }
        )

        val single = dataSource.getResource<TransactionsSearchByCardBapi>(
                path = router.resolve(TransactionRoutes.SEARCH_BYCARD),
                typeReference = object : TypeReference<TransactionsSearchByCardBapi>() {},
                params = params
        )
        // The message shows the route key's enum name rather than the resolved path, and it builds
        // a second TypeReference only to print its type.
        Timber.d("Get resource for uri ${TransactionRoutes.SEARCH_BYCARD} with params $params. Return type is ${object : TypeReference<TransactionsSearchByCardBapi>() {}.type}")

        // The key carries cardId, incurPeriod and recoveryKey but not pageSize.
        return single.andCache(TransactionCardResourceKey(cardId, incurPeriod, recoveryKey))
    }
    /**
     * Query parameter names sent to the search endpoints.
     */
    companion object {
        private const val CONTRACT_ID = "contractId"
        private const val CARD_ID = "cardId"
        private const val PAGE_SIZE = "pageSize"
        private const val RECOVERY_KEY = "recoveryKey"
        private const val OUTSTANDING_AMOUNT_PERIOD = "outstandingAmountPeriod"

    }

    fun prepareTransactionDownload(entityCode: String,
                                   pfmId: String,
                                   isPro: Boolean): Single<TransactionPrepareDownloadResponseBapi> {
        // The body pairs an IdBapi of entity code and pfmId with an area type derived from isPro
        // through AccountRelationContext.getCode.
        val body = TransactionPrepareDownloadBapi(
                TransactionPrepareDownloadCharacteristicsBapi(
                        id = IdBapi(entityCode, pfmId),
                        areaType = ShortTypologyBapi(AccountRelationContext.getCode(isPro))
                )
        )

        // pfmId goes into the body and is also the extra argument to router.resolve, whose
        // DOWNLOAD path has a %s placeholder.
        return dataSource.postResource<TransactionPrepareDownloadResponseBapi>(
                path = router.resolve(TransactionRoutes.DOWNLOAD, pfmId),
                typeReference = object : TypeReference<TransactionPrepareDownloadResponseBapi>() {},
                body = body
        )
    }

    fun getTransactionsForAccount(contractId: String,
                                      recoveryKey: String?,
                                      pageSize: Int): Single<TransactionsSearchByContractBapi> {
        // Handles the optional recovery key the same way as the card search, but sends no period
        // parameter.
        val params = listOfNotNull<Pair<String, String>>(
                CONTRACT_ID to contractId,
                PAGE_SIZE to pageSize.toString(),
                recoveryKey?.let { RECOVERY_KEY to it }
        )

        val single = dataSource.getResource<TransactionsSearchByContractBapi>(
                path = router.resolve(TransactionRoutes.SEARCH_BYCONTRACT),
                typeReference = object : TypeReference<TransactionsSearchByContractBapi>() {},
                params = params
        )
        Timber.d("Get resource for uri ${TransactionRoutes.SEARCH_BYCONTRACT} with params $params. Return type is ${object : TypeReference<TransactionsSearchByContractBapi>() {}.type}")

        // Keyed by contractId and recoveryKey only.
        return single.andCache(TransactionResourceKey(contractId, recoveryKey))
    }
}
