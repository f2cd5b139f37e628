/*
 * Defines the one cache key for SecurPass generic operations, with a fixed thirty-day lifetime.
 */
package fr.lantabex.pulsar.comm.ria.services

import fr.lantabex.pulsar.comm.cache.CachedResourceKey
import java.util.concurrent.TimeUnit

object SecurPassRiaKey : CachedResourceKey {

    /**
     * 30 days converts to 2,592,000,000 milliseconds.
     */
    private val DURATION_MILLIS: Long = TimeUnit.MILLISECONDS.convert(30, TimeUnit.DAYS)

    override val expires: Long get() = DURATION_MILLIS

    /**
     * Any SecurPassRiaKey counts as equal, and hashCode returns a constant, so the two stay
     * consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SecurPassRiaKey) return false
        return true
    }

    override fun hashCode(): Int {
        return 329016117
    }

    override fun toString(): String {
        return SecurPassRiaKey::class.java.simpleName
    }
}
