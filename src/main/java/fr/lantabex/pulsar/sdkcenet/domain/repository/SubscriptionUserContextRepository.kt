/*
 * Holds a SubscriptionApi passed in at construction and declares no members of its own.
 */
package fr.lantabex.pulsar.sdkcenet.domain.repository

import fr.lantabex.pulsar.sdkcenet.comm.datasource.myapi.api.SubscriptionApi

class SubscriptionUserContextRepository(
        private val subscriptionApi: SubscriptionApi) {
}
