/*
 * Key equal whenever the nullable subscriptionUserId values match, including both null.
 */
package fr.lantabex.pulsar.comm.bapi.services.customersubscription

internal data class UserFeaturesViews(
    private val subscriptionUserId: String?
) : CustomerSubscriptionResourceKey
