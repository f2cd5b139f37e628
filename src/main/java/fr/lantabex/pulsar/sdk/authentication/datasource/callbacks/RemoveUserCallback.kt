package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import io.reactivex.rxjava3.core.Completable

/**
 * Removal hooks for saved users. The default implementations complete immediately.
 */
interface RemoveUserCallback {

    /**
     * The default ignores both arguments, so secondaryIdentifier has no effect unless an
     * implementer uses it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun removeUser(userId: String, secondaryIdentifier: String?): Completable = Completable.complete()

    fun removeAll(): Completable = Completable.complete()

}
