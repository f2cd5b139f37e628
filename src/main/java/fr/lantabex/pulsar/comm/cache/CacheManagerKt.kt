/*
 * Invalidates keys whose scope equals the given one, keeping invalidateChildren at true.
 */
package fr.lantabex.pulsar.comm.cache

fun CacheManager.invalidateScope(scope: Scope) = invalidateCache {
    it.scope == scope
}
