/*
 * Any nonzero expires value counts as expiring, negative values included.
 */
package fr.lantabex.pulsar.comm.cache

internal val CachedResourceKey.isExpiring: Boolean
    get() = hasExpiry
private val CachedResourceKey.hasExpiry: Boolean get() = expires != 0L
