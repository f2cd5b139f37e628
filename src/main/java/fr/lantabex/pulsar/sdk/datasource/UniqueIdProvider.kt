/*
 * Hands out a random UUID string, reusing the cached one until generateId creates and caches a
 * fresh value.
 */
package fr.lantabex.pulsar.sdk.datasource

import java.util.UUID

class UniqueIdProvider {

    private var cachedId: String? = null

    fun getOrCreateId(): String {
        return cachedId ?: generateId()
    }

    /**
     * Force creation of new unique ID.
     */
    fun generateId(): String {
        return UUID.randomUUID()
            .toString()
            .also { cachedId = it }
    }
}
