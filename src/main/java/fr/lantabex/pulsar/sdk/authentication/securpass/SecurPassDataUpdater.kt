package fr.lantabex.pulsar.sdk.authentication.securpass

/**
 * Receives the server URLs and keyrings the SecurPass SDK pushes when they change.
 */
interface SecurPassDataUpdater {
    fun updateUrlsAndKeyrings(urlsAndKeyrings: List<Any?>)
}
