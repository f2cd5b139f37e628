package fr.lantabex.pulsar.sdk.authentication.datasource

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import io.reactivex.rxjava3.core.Completable

/**
 * The [callbacks] the session runs, all of them for each moment; one that fails does not stop the
 * others, and its error is reported once they have all run.
 */
class AuthenticationRegister(private val callbacks: List<AuthenticationCallback>) {

    fun run(moment: (AuthenticationCallback) -> Completable): Completable =
        Completable.mergeDelayError(callbacks.map { callback -> Completable.defer { moment(callback) } })
}
