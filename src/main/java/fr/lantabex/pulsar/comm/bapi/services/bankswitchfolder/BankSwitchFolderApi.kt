/*
 * Fetches the bank switch folders found by the user search, and caches them. getBankSwitchFolders
 * sends the one query parameter statusCode=2 to the path resolved for GET_BANK_SWITCH_FOLDERS. It
 * asks for the body as a HalResourceList of ReadBankSwitchFoldersSearchByUserV1ResponseBapi, logs
 * the request, and returns the Single from andCache under BANK_SWITCH_FOLDERS.
 */
package fr.lantabex.pulsar.comm.bapi.services.bankswitchfolder

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.BAPIDataSource
import fr.lantabex.pulsar.comm.bapi.model.bankswitchfolder.ReadBankSwitchFoldersSearchByUserV1ResponseBapi
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.bapi.resources.HalResourceList
import fr.lantabex.pulsar.comm.cache.CacheManager

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

class BankSwitchFolderApi(cacheManager: CacheManager, router: RouteResolver, bapiDataSource: BAPIDataSource)
    : ApiFacade<HalResource>(cacheManager, router, bapiDataSource) {

    companion object {
        const val PARAM_KEY = "statusCode"
        const val PARAM_VALUE = "2"
    }

    /**
     * The return type is Single<*>, so callers must cast to reach the folder list.
     */
    fun getBankSwitchFolders(): Single<*> {
        val params = listOf(PARAM_KEY to PARAM_VALUE)
        val resources = dataSource.getResource(
            router.resolve(BankSwitchFolderRoutes.GET_BANK_SWITCH_FOLDERS),
            object : TypeReference<HalResourceList<ReadBankSwitchFoldersSearchByUserV1ResponseBapi>>() {},
            params
        )
        // The log shows the enum constant name rather than the resolved path. It builds a second
        // TypeReference only to print its generic type.
        Timber.d(
            "Get resource for uri " + BankSwitchFolderRoutes.GET_BANK_SWITCH_FOLDERS + " with params " + params +
                ". Return type is " +
                object : TypeReference<HalResourceList<ReadBankSwitchFoldersSearchByUserV1ResponseBapi>>() {}.type
        )

        // The cache key does not change with the params.
        return resources.andCache(BankSwitchFolderKey.BANK_SWITCH_FOLDERS)
    }
}
