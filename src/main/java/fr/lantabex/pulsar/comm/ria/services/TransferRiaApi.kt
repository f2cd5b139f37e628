/*
 * Offers two independent fetches, allowed transfer country codes and printable transfer templates.
 * Each one asks the inherited getResource for a route and then attaches a TransferResourceKey with
 * andCache. The facade is set up with the injected cache manager, route resolver and RIA data
 * source. The two methods share no state beyond it.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferCountryCodesRia
import fr.lantabex.pulsar.comm.bapi.model.transfer.TransferTemplateRia
import fr.lantabex.pulsar.comm.bapi.services.transfer.TransferResourceKey
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.ria.RIADataSource
import fr.lantabex.pulsar.comm.ria.routes.TransferRiaRoutes
import io.reactivex.rxjava3.core.Single

/**
 * This class represents an API facade to retrieve [TransferCountryCodesRia] and [TransferTemplateRia] resources.
 */
class TransferRiaApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: RIADataSource
) : ApiFacade<RestResource>(cacheManager, router, dataSource) {
    fun getAllowedCountryCodes(): Single<TransferCountryCodesRia> {
        return getResource<TransferCountryCodesRia>(
            TransferRiaRoutes.TRANSFER_ALLOWED_COUNTRY_CODES)
            .andCache(TransferResourceKey.TRANSFER_ALLOWED_COUNTRY_CODE_LIST)
    }

    /**
     * Uses its own route and its own key, TRANSFER_TEMPLATES, which is distinct from the
     * country-code key.
     */
    fun getTransferPrintableTemplate(): Single<TransferTemplateRia> {
        return getResource<TransferTemplateRia>(
            TransferRiaRoutes.TRANSFER_TEMPLATES)
            .andCache(TransferResourceKey.TRANSFER_TEMPLATES)
    }
}
