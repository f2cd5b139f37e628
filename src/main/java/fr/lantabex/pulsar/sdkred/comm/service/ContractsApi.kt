/*
 * Exposes the contract-side eDocuments calls on top of ApiFacade, using the cache manager, route
 * resolver and WsBadDataSource that it passes up to the base class. Each method resolves a
 * ContractsRoutes key to a route, then hands that route to the data source along with a Jackson
 * TypeReference for the expected result. The list request is sent as a POST body. Persons and
 * categories are fetched with a GET that takes no parameters, and a debug line is logged
 * afterwards. All results come back as the data source's reactive values, typed by the
 * TypeReference.
 */
package fr.lantabex.pulsar.sdkred.comm.service

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.categories.EdocumentsCategoriesResult
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts.ContractInformationListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.contracts.ContractInformationListResult
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.persons.EdocumentsPersonsResult
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource
import fr.lantabex.pulsar.sdkred.comm.routes.ContractsRoutes
import fr.lantabex.pulsar.sdkred.comm.wsbad.WsBadDataSource

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

/**
 * API relative to the eDocuments Contracts features.
 */
class ContractsApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: WsBadDataSource
) : ApiFacade<WsBadResource>(
    cacheManager, router, dataSource
) {

    /**
     * The request object becomes the POST body; the two empty lists mean that no extra parameters
     * of either kind are added. The anonymous TypeReference subclass keeps the generic result type
     * at runtime, which lets Jackson map the response to ContractInformationListResult.
     */
    fun getContractInformationList(contractsRequest: ContractInformationListRequest) =
        dataSource.postResource(
            router.resolve(ContractsRoutes.GET_CONTRACTS),
            object : TypeReference<ContractInformationListResult>() {},
            contractsRequest,
            emptyList(),
            emptyList()
        )

    /**
     * Builds the GET for the persons route and returns the Single unchanged.
     */
    fun getPersons(): Single<EdocumentsPersonsResult> {
        val route = ContractsRoutes.GET_PERSONS
        // The parameter list is empty and is typed as Nothing, so it can only ever be empty; the
        // log line below prints it as [].
        val params = emptyList<Nothing>()
        val resource: Single<EdocumentsPersonsResult> = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<EdocumentsPersonsResult>() {},
            params,
            emptyList()
        )
        // The log runs once, as soon as the Single has been obtained and before any result
        // arrives. It prints the route's enum name, not the resolved path, and it builds a second
        // TypeReference only to print its type.
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<EdocumentsPersonsResult>() {}.type
        )
        return resource
    }

    /**
     * Follows the same steps as getPersons, but with the categories route and
     * EdocumentsCategoriesResult.
     */
    fun getCategories(): Single<EdocumentsCategoriesResult> {
        val route = ContractsRoutes.GET_CATEGORIES
        val params = emptyList<Nothing>()
        val resource: Single<EdocumentsCategoriesResult> = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<EdocumentsCategoriesResult>() {},
            params,
            emptyList()
        )
        // The logged text names the route key, not the URI that the resolver produced.
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<EdocumentsCategoriesResult>() {}.type
        )
        return resource
    }
}
