/*
 * A cache key for one page of notifications. Equality needs both page number and page size to
 * match, so each page size is cached separately.
 */
package fr.lantabex.pulsar.comm.bapi.services.digitalcommunication

import fr.lantabex.pulsar.comm.cache.CachedResourceKey

class NotificationsResourceKey(private val pageToLoad: Int,
                               private val pageSize: Int) : CachedResourceKey {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationsResourceKey) return false

        if (pageToLoad != other.pageToLoad) return false
        if (pageSize != other.pageSize) return false

        return true
    }

    /**
     * Int.hashCode() returns the value itself, so page 2 of size 20 hashes to 31*2+20=82.
     */
    override fun hashCode(): Int {
        var result = pageToLoad.hashCode()
        result = 31 * result + pageSize.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationsResourceKey(pageToLoad=$pageToLoad, pageSize=$pageSize)"
    }
}
