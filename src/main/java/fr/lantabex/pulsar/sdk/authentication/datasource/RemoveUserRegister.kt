package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.RemoveUserCallback
import io.reactivex.rxjava3.core.Completable

/**
 * The [callbacks] run when a saved user is removed; each runs even when another fails.
 */
class RemoveUserRegister(private val callbacks: List<RemoveUserCallback>) {

    fun removeUser(userId: String, secondaryIdentifier: String?): Completable =
        Completable.mergeDelayError(callbacks.map { Completable.defer { it.removeUser(userId, secondaryIdentifier) } })
}
