/*
 * Two RouteKey constants identifying parametre requests: category list and execution date.
 */
package fr.lantabex.pulsar.sdkcenet.configuration

import fr.lantabex.pulsar.comm.RouteKey

/**
 * Routes for MyApi parametre
 *
 */
enum class MyApiParametreRoutes : RouteKey {
    PARAMETRE_CATEGORY_LIST,
    PARAMETRE_DATE_EXECUTION
}
