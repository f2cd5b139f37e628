/*
 * Key compared on both ids; two null subscription ids count as equal.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersubscription

internal data class SubscriptionUser(
    private val customerSubscriptionId: String?,
    private val subscriptionUserId: String
) : CustomerSubscriptionResourceKey
