package fr.lantabex.pulsar.sdk.datasource

import io.reactivex.rxjava3.core.Completable

/**
 * Both calls report success or failure only through the returned Completable.
 */
interface LegacySsoProvider {

    /**
     * Requests authentication; completes or errors when done.
     */
    fun requestAuthentication(): Completable

    /**
     * Revokes the SSO token.
     */
    fun revokeToken(): Completable
}
