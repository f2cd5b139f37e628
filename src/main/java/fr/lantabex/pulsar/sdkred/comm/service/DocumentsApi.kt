/*
 * Exposes the document-side eDocuments calls on top of ApiFacade, sharing the cache manager, route
 * resolver and WsBadDataSource passed to the base class. Each call turns a DocumentsRoutes key
 * into a route through the resolver and asks the data source for a result of the type given by an
 * anonymous Jackson TypeReference. The document list, the subscription update and the notification
 * frequency update each send their request object as a POST body and add no extra parameters.
 * Persons and categories use a GET with no parameters and log a debug line after the Single is
 * built. None of the calls depends on another, so they can be made in any order.
 */
package fr.lantabex.pulsar.sdkred.comm.service

import com.fasterxml.jackson.core.type.TypeReference

import fr.lantabex.pulsar.comm.ApiFacade
import fr.lantabex.pulsar.comm.RouteResolver
import fr.lantabex.pulsar.comm.cache.CacheManager
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.categories.EdocumentsCategoriesResult
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatenotificationfrequency.UpdateNotificationFrequencyRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatenotificationfrequency.UpdateNotificationFrequencyResult
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates.SubscriptionStateListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.documents.updatesubscriptionstates.SubscriptionStateResult
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents.DocumentInformationListRequest
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.edocumentsinformation.documents.DocumentInformationListResult
import fr.lantabex.pulsar.sdkred.comm.datasource.model.edocuments.persons.EdocumentsPersonsResult
import fr.lantabex.pulsar.sdkred.comm.datasource.resource.WsBadResource
import fr.lantabex.pulsar.sdkred.comm.routes.DocumentsRoutes
import fr.lantabex.pulsar.sdkred.comm.wsbad.WsBadDataSource

import io.reactivex.rxjava3.core.Single

import timber.log.Timber

/**
 * API relative to the eDocuments Documents features.
 */
class DocumentsApi(
    cacheManager: CacheManager,
    router: RouteResolver,
    dataSource: WsBadDataSource
) : ApiFacade<WsBadResource>(
    cacheManager, router, dataSource
) {

    /**
     * The request becomes the POST body; the two empty lists add no parameters of either kind. The
     * TypeReference keeps DocumentInformationListResult available at runtime for Jackson.
     */
    fun getDocumentInformationList(documentsRequest: DocumentInformationListRequest) =
        dataSource.postResource(
            router.resolve(DocumentsRoutes.GET_DOCUMENTS),
            object : TypeReference<DocumentInformationListResult>() {},
            documentsRequest,
            emptyList(),
            emptyList()
        )

    /**
     * Makes the same call as ContractsApi.getPersons, but with the route key from DocumentsRoutes.
     */
    fun getPersons(): Single<EdocumentsPersonsResult> {
        val route = DocumentsRoutes.GET_PERSONS
        val params = emptyList<Nothing>()
        // The Single is returned as the data source produced it, with nothing added.
        val resource: Single<EdocumentsPersonsResult> = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<EdocumentsPersonsResult>() {},
            params,
            emptyList()
        )
        // The log happens when the method is called, not when the response arrives, and it shows
        // the enum name of the route.
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<EdocumentsPersonsResult>() {}.type
        )
        return resource
    }

    /**
     * Sends the whole subscription state list request as the body and maps the reply to
     * SubscriptionStateResult.
     */
    fun subscribeToDocuments(edocumentsSubscriptionStateListRequest: SubscriptionStateListRequest) =
        dataSource.postResource(
            router.resolve(DocumentsRoutes.UPDATE_SUBSCRIPTION),
            object : TypeReference<SubscriptionStateResult>() {},
            edocumentsSubscriptionStateListRequest,
            emptyList(),
            emptyList()
        )

    /**
     * Despite its name, the parameter is the full UpdateNotificationFrequencyRequest, and it is
     * posted as the body.
     */
    fun updateNotificationFrequency(selectedNotificationFrequencyId: UpdateNotificationFrequencyRequest) =
        dataSource.postResource(
            router.resolve(DocumentsRoutes.UPDATE_NOTIFICATION_PERIODICITY),
            object : TypeReference<UpdateNotificationFrequencyResult>() {},
            selectedNotificationFrequencyId,
            emptyList(),
            emptyList()
        )

    /**
     * Reads the categories with a GET that has no parameters, as getPersons does.
     */
    fun getCategories(): Single<EdocumentsCategoriesResult> {
        val route = DocumentsRoutes.GET_CATEGORIES
        // The parameter list is always empty, typed as Nothing, and is used only for the log text.
        val params = emptyList<Nothing>()
        val resource: Single<EdocumentsCategoriesResult> = dataSource.getResource(
            router.resolve(route),
            object : TypeReference<EdocumentsCategoriesResult>() {},
            params,
            emptyList()
        )
        // A fresh TypeReference is created here only so that its type can be printed; it plays no
        // part in the request.
        Timber.d(
            "Get resource for uri $route with params $params. Return type is " +
                object : TypeReference<EdocumentsCategoriesResult>() {}.type
        )
        return resource
    }
}
