/*
 * Exposes the current token as a Single string for callers to subscribe to.
 */
package fr.lantabex.pulsar.sdk.authentication.datasource

import io.reactivex.rxjava3.core.Single

interface TokenProvider {
    val token: Single<String>
}
