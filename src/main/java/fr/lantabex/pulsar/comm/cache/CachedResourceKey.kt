package fr.lantabex.pulsar.comm.cache

/**
 * An interface used by the cache to identify managed resources.
 *
 * An enum is recommended to avoid mistakes but not mandatory.
 *
 */
interface CachedResourceKey {

    fun getChildId(child: Any): CachedResourceKey? = null

    /**
     * 0 means never expiring cache
     * @return The expiry time
     */
    val expires: Long
        get() = 0

    val scope: Scope
        get() = CacheScopes.SESSION

    fun serialize(): String = toString()

}
