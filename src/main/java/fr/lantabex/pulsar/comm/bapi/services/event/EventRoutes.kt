/*
 * Binds the single user report route key to its relative path.
 */
package fr.lantabex.pulsar.comm.bapi.services.event

import fr.lantabex.pulsar.comm.RouteKey

enum class EventRoutes: RouteKey {
    USER_REPORT
}

val routes = mapOf(
    EventRoutes.USER_REPORT to "event/v1/events/userReport"

)
