/*
 * Implements the SDK's SecurPassDataUpdater so that an instance can be passed wherever the SDK
 * expects one.
 */
package fr.lantabex.pulsar.securpass.domain.interop

import fr.lantabex.pulsar.sdk.authentication.securpass.SecurPassDataUpdater

/**
 * SecurPassDataUpdater hérité du SDK
 */
class PulsarSecurPassDataUpdater : SecurPassDataUpdater {

    override fun updateUrlsAndKeyrings(urlsAndKeyrings: List<Any?>) {
        /* no-op */
    }

}
