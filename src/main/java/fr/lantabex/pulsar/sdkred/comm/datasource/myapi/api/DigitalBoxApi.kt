/*
 * Exposes the digital box endpoints as Rx Singles. Each call resolves a route from
 * MyApiDigitalBoxRoutes using the box identifier, sends the request through the My API data
 * source, and caches the result under a resource key with andCache. Eligibility uses a POST whose
 * body has empty characteristics. The document URL uses a GET that returns a redirection resource,
 * which is then mapped to its URL. The document list uses a paged GET whose optional filters
 * become query parameters.
 */
package fr.lantabex.pulsar.sdkred.comm.datasource.myapi.api

import com.fasterxml.jackson.core.type.TypeReference
import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RedirectionResource
import fr.lantabex.pulsar.comm.RestResource
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.comm.extension.kotlin.toPathSegment
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.MyApiDataSource
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.ReadDigitalboxByDigitalboxIdDocumentsV1ResponseMyApi
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.eligibility.DigitalBoxEligibilityCharacteristicsMyApi
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.eligibility.DigitalBoxEligibilityMyApi
import fr.lantabex.pulsar.sdkred.comm.datasource.myapi.model.digitalbox.eligibility.ReadDigitalboxEligibilityV1ResponseMyApi
import fr.lantabex.pulsar.sdkred.comm.routes.MyApiDigitalBoxRoutes

import io.reactivex.rxjava3.core.Single

/**
 * In getDocuments only pageSize is always sent, and listOfNotNull drops each filter that is null.
 * Query names differ from the Kotlin names: startDate becomes dateDebutRecherche, documentType
 * becomes sousThemeCode, and documentLabel becomes documentType. For example, pageSize 20 with
 * only endDate set sends pageSize=20 and dateFinRecherche. The list cache key holds the recovery
 * key and filters but neither the box identifier nor pageSize. The URL key holds the document id
 * and label but not the box identifier, and the id passes through toPathSegment before routing.
 */
public class DigitalBoxApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: MyApiDataSource
) : ApiFacade<RestResource>(
    cacheManager,
    router,
    dataSource
) {
    /**
     * Gets the eligibility of the digital box.
     */
    public fun getEligibility(digitalBoxId: String): Single<ReadDigitalboxEligibilityV1ResponseMyApi> =
        dataSource.postResource(
            router.resolve(
                MyApiDigitalBoxRoutes.ELIGIBILITY,
                digitalBoxId
            ),
            object : TypeReference<ReadDigitalboxEligibilityV1ResponseMyApi>() {},
            DigitalBoxEligibilityMyApi(characteristics = DigitalBoxEligibilityCharacteristicsMyApi())
        ).andCache(
            DigitalBoxKeys.ELIGIBILITY
        )

    /**
     * Gets url of document in digital box.
     *
     * @param documentId identifier
     * @param documentLabel label
     * @return Single of the document url
     */
    public fun getDocumentUrl(
        digitalBoxId: String,
        documentId: String,
        documentLabel: String
    ): Single<String> =
        dataSource.getResource(
            router.resolve(
                MyApiDigitalBoxRoutes.BINARY,
                digitalBoxId,
                documentId.toPathSegment()
            ),
            object : TypeReference<RedirectionResource>() {},
            params = listOf(
                "documentType" to documentLabel
            )
        ).map(RedirectionResource::url
        ).andCache(
            DocumentDownloadResourceKey(
                documentId,
                documentLabel
            )
        )

    /**
     * Gets list of documents in digital box.
     *
     * @return List of documents in digital box
     */
    public fun getDocuments(
        digitalBoxId: String,
        recoveryKey: String?,
        pageSize: Int,
        startDate: String?,
        endDate: String?,
        documentType: String?,
        documentLabel: String?
    ): Single<ReadDigitalboxByDigitalboxIdDocumentsV1ResponseMyApi> =
        dataSource.getResource(
            router.resolve(
                MyApiDigitalBoxRoutes.VUE_DOCUMENTS,
                digitalBoxId
            ),
            object : TypeReference<ReadDigitalboxByDigitalboxIdDocumentsV1ResponseMyApi>() {},
            params = listOfNotNull(
                "pageSize" to pageSize.toString(),
                if (recoveryKey != null) "recoveryKey" to recoveryKey else null,
                if (startDate != null) "dateDebutRecherche" to startDate else null,
                if (endDate != null) "dateFinRecherche" to endDate else null,
                if (documentType != null) "sousThemeCode" to documentType else null,
                if (documentLabel != null) "documentType" to documentLabel else null)
        ).andCache(
            DocumentListResourceKey(
                recoveryKey,
                startDate,
                endDate,
                documentType,
                documentLabel
            )
        )

    /**
     * This empty companion object gives other code a receiver for extension members declared on
     * DigitalBoxApi.
     */
    companion object
}
