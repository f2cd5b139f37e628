/*
 * The route key for the filing plan settings path, mapped in MyApiRoutes.
 */
package fr.lantabex.pulsar.sdkred.comm.routes

import fr.lantabex.pulsar.comm.RouteKey

enum class MyApiPdcSettingRoutes : RouteKey {
    DOCUMENT_FILING_PLAN_SETTINGS
}
