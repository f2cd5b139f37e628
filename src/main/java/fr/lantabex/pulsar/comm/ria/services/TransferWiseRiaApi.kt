/*
 * Fetches TransferWise currencies and FAQ content from TransferRiaRoutes through the inherited
 * getResource. Only the currency list is passed on to andCache with a TransferResourceKey.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.currencies.CurrenciesTransferWiseRia
import fr.lantabex.pulsar.comm.bapi.model.transfer.transferwise.faq.FaqTransferWiseRia
import fr.lantabex.pulsar.comm.bapi.services.transfer.TransferResourceKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.ria.routes.TransferRiaRoutes
import io.reactivex.rxjava3.core.Single

class TransferWiseRiaApi(
        cacheManager: CacheManager,
        router: RouteResolver,
        dataSource: RIADataSource
) : ApiFacade<RestResource>(cacheManager, router, dataSource) {
    /**
     * Its key, TRANSFER_CURRENCIES_LIST, comes from the same TransferResourceKey set that
     * TransferRiaApi uses.
     */
    fun getCurrencies(): Single<CurrenciesTransferWiseRia> {
        return getResource<CurrenciesTransferWiseRia>(
                TransferRiaRoutes.TRANSFER_WISE_CURRENCIES)
                .andCache(TransferResourceKey.TRANSFER_CURRENCIES_LIST)
    }

    // The FAQ is not cached
    fun getFaq(): Single<FaqTransferWiseRia> {
        // Returns getResource's Single as is, with no andCache step.
        return getResource<FaqTransferWiseRia>(
                TransferRiaRoutes.TRANSFER_WISE_FAQ_JSON)
    }
}
