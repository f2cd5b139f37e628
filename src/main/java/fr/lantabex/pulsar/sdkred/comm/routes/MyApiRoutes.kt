/*
 * Maps each route key to a relative path template, where every %s marks a slot for a path value.
 */
package fr.lantabex.pulsar.sdkred.comm.routes

import fr.lantabex.pulsar.comm.RouteKey

private val digitalBoxRoutePaths: Map<RouteKey, String> = mapOf(
    MyApiDigitalBoxRoutes.VUE_DOCUMENTS to "digitalbox/v1/digitalbox/%s/vueDocuments",
    MyApiDigitalBoxRoutes.ELIGIBILITY to "digitalbox/v1/digitalbox/%s/eligibilite",
    MyApiDigitalBoxRoutes.BINARY to "digitalbox/v1/digitalbox/%s/vueDocuments/%s/binary"
)

private val pdcSettingRoutePaths: Map<RouteKey, String> = mapOf(
    MyApiPdcSettingRoutes.DOCUMENT_FILING_PLAN_SETTINGS to "pdcSetting/v1/documentFilingPlanSettings/%s"
)

/**
 * The two source maps are keyed by different enum types, so joining them with plus drops no entry.
 */
private val routes = digitalBoxRoutePaths + pdcSettingRoutePaths

/**
 * The getter hands back the same combined map on each read; no new map is built per call.
 */
val getRoutes: Map<RouteKey, String> get() = routes
