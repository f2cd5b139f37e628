/*
 * Route key for the one eligibility call, whose path is in routePaths.
 */
package fr.lantabex.pulsar.comm.bapi.services.bankmember

import fr.lantabex.pulsar.comm.RouteKey

enum class BankMemberRoutes : RouteKey {
    CLUB_MEMBER_ELIGIBILITY
}
