package fr.lantabex.pulsar.comm.bapi.services.customersubscription

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

/** Keys of the customer subscription answers. */
interface CustomerSubscriptionResourceKey : CachedResourceKey
