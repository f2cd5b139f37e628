/*
 * Fetches contract synthesis data (one account view, one loan view, or the account list) through
 * the data source inherited from ApiFacade, each as a Single. Each call first resolves its route
 * to a URI with the router, then requests a typed resource with no params or headers. It then
 * passes the Single through andCache with a key. The single-item calls build that key from their
 * id, so each id gets its own entry, while the list call uses a fixed collection key.
 */
package fr.lantabex.pulsar.comm.bapi.services.contractsynthesis

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.AccountSynthesisViewsResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.LoanSynthesisViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.model.contractsynthesis.ReadAccountSynthesisViewResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.meniga.cache.AccountView
import fr.lantabex.pulsar.comm.meniga.cache.AccountsCollectionKey
import fr.lantabex.pulsar.comm.meniga.cache.LoanView
import io.reactivex.rxjava3.core.Single
import timber.log.Timber

/**
 * The router, dataSource and andCache used below come from ApiFacade, since the constructor
 * parameters are not declared as properties.
 */
class ContractSynthesisApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: BAPIDataSource,
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getAccountSynthesisView(accountSynthesisViewId: String): Single<ReadAccountSynthesisViewResponseBapi> {

        val route = ContractSynthesisRoutes.ACCOUNT_SYNTHESIS_VIEW
        // The id fills the template's one %s slot, so "42" gives
        // "contractSynthesis/v1/accountSynthesisView/42".
        val uri = router.resolve(route, accountSynthesisViewId)
        // emptyList<Nothing>() fits any expected element type, so the request sends no query
        // params or headers.
        val params = emptyList<Nothing>()
        val headers = emptyList<Nothing>()

        val resource = dataSource.getResource(
            uri,
            object : TypeReference<ReadAccountSynthesisViewResponseBapi>() {},
            params,
            headers
        )
        // The message shows the route enum, not the resolved uri, and the anonymous TypeReference
        // exposes the full generic response type.
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<ReadAccountSynthesisViewResponseBapi>() {}.type
        )
        // The key reuses the request id, so different accounts never share a cache entry.
        return resource.andCache(
            AccountView(accountSynthesisViewId)
        )

    }

    fun getLoanSynthesisView(coreId: String): Single<LoanSynthesisViewResponseBapi> {

        val route = ContractSynthesisRoutes.LOAN_SYNTHESIS_VIEW
        // coreId is the only value substituted into the loan template.
        val uri = router.resolve(route, coreId)
        val params = emptyList<Nothing>()
        val headers = emptyList<Nothing>()

        val resource = dataSource.getResource(
            uri,
            object : TypeReference<LoanSynthesisViewResponseBapi>() {},
            params,
            headers
        )
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<LoanSynthesisViewResponseBapi>() {}.type
        )
        // LoanView is keyed by the same coreId used to build the URI.
        return resource.andCache(
            LoanView(coreId)
        )
    }

    /** The user's accounts with their RIB details (number, owner, IBAN, BIC). */
    fun getAccountSynthesisViews(): Single<AccountSynthesisViewsResponseBapi> =
        dataSource.getResource(
            router.resolve(ContractSynthesisRoutes.ACCOUNT_SYNTHESIS_VIEWS),
            object : TypeReference<AccountSynthesisViewsResponseBapi>() {},
            emptyList(),
            emptyList()
        ).andCache(AccountsCollectionKey.ACCOUNT_SYNTHESIS_VIEWS)
}
