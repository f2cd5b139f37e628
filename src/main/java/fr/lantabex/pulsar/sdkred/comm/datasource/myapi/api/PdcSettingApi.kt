/*
 * Fetches the filing plan settings for one document through the data source and registers the
 * result under a fixed key through andCache. The document id goes only into the resolved route,
 * and the request sends no extra parameters. Callers receive the Single that andCache returns.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.bapi.resources.HalResource
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.MyApiDataSource
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.pdcsetting.ReadDocumentFilingPlanSettingsByDocumentV1ResponseMyApi
import fr.lantabex.pulsar.sdkred.comm.routes.MyApiPdcSettingRoutes

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

class PdcSettingApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: MyApiDataSource
) : ApiFacade<HalResource>(cacheManager, router, dataSource) {

    fun getFilterSettings(documentId: String): Single<ReadDocumentFilingPlanSettingsByDocumentV1ResponseMyApi> {

        val routes = MyApiPdcSettingRoutes.DOCUMENT_FILING_PLAN_SETTINGS

        // Both lists stay empty because the document id already sits in the resolved route.
        val params = listOf<Pair<String, String>>()
        val queryParams = listOf<Pair<String, String>>()

        // The anonymous TypeReference keeps the generic response type at runtime so Jackson can
        // deserialize into it.
        val res = dataSource.getResource(
            router.resolve(routes, documentId),
            object : TypeReference<ReadDocumentFilingPlanSettingsByDocumentV1ResponseMyApi>() {},
            params,
            queryParams
        )

        Timber.d("Get resource for uri $routes with params $params. Return type is ${object : TypeReference<ReadDocumentFilingPlanSettingsByDocumentV1ResponseMyApi>() {}.type}")

        // The key is SETTINGS whatever documentId is passed.
        return res.andCache(PdcSettingResourceKeys.SETTINGS)
    }
}
