/*
 * Paged search key where page size, page number and search label each make it distinct.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersubscription

internal data class SubscriptionUsers(
    private val customerSubscriptionId: String?,
    private val pageSize: Int,
    private val pageNumber: String?,
    private val searchLabel: String?
) : CustomerSubscriptionResourceKey
