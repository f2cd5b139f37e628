/*
 * One object used as the cache key for eligibility replies.
 */
package fr.lantabex.pulsar.comm.bapi.services.bankmember

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

data object EligibilityCachedResourceKey: CachedResourceKey
