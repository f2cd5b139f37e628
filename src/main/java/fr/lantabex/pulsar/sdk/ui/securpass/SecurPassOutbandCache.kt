package fr.lantabex.pulsar.sdk.ui.securpass

/**
 * Cache related to SecurPass outband.
 */
interface SecurPassOutbandCache {
    /** Return if codes are cached or not. */
    val isCached: Boolean

    /** Get all cached codes. */
    val cachedItems: List<SecurPassOutbandCodeKind>

    /** Clear cached items. */
    fun clear()
}
