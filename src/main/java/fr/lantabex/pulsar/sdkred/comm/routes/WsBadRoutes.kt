/*
 * Route keys of the WsBad server, in three enums by feature, and the map giving each key its
 * relative path.
 */
package fr.lantabex.pulsar.sdkred.comm.routes

import fr.lantabex.pulsar.comm.RouteKey

/**
 * GET_PERSONS and GET_CATEGORIES share their paths with the DocumentsRoutes keys of the same
 * names, yet stay separate map keys because they are of another enum type.
 */
enum class ContractsRoutes : RouteKey {
    GET_CONTRACTS,
    GET_PERSONS,
    GET_CATEGORIES
}

enum class DocumentsRoutes : RouteKey {
    GET_DOCUMENTS,
    GET_PERSONS,
    GET_CATEGORIES,
    UPDATE_SUBSCRIPTION,
    UPDATE_NOTIFICATION_PERIODICITY
}

/**
 * Its path's %s takes the contract id that InsurancesApi.getDeaUrl passes to the router.
 */
enum class InsurancesRoutes : RouteKey {
    GET_DEA_URL
}

/** The eDocuments and insurance routes of the WsBad server. */
val wsBadRoutes: Map<RouteKey, String> = mapOf(
    ContractsRoutes.GET_CONTRACTS to "edocuments/contracts/informationList",
    ContractsRoutes.GET_PERSONS to "edocuments/persons",
    ContractsRoutes.GET_CATEGORIES to "edocuments/categories",
    DocumentsRoutes.GET_DOCUMENTS to "edocuments/documents/informationList",
    DocumentsRoutes.GET_PERSONS to "edocuments/persons",
    DocumentsRoutes.GET_CATEGORIES to "edocuments/categories",
    DocumentsRoutes.UPDATE_SUBSCRIPTION to "edocuments/contracts/subscriptionStates",
    DocumentsRoutes.UPDATE_NOTIFICATION_PERIODICITY to "edocuments/notificationFrequency",
    InsurancesRoutes.GET_DEA_URL to "insurances/contracts/%s/deaUrl"
)
