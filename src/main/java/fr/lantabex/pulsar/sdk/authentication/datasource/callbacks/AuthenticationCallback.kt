package fr.lantabex.pulsar.sdk.authentication.datasource.callbacks

import io.reactivex.rxjava3.core.Completable

/**
 * Hooks the session runs at login, logout and session expiry. Every default completes at once, so
 * an implementer overrides only the moments it cares about.
 */
interface AuthenticationCallback {

    /** Before the session is closed: drop what belongs to the user. */
    fun logout(): Completable = Completable.complete()

    /** After the user logged out. */
    fun onLogout(): Completable = Completable.complete()

    fun onSessionExpired(): Completable = Completable.complete()

    /** Clears cached files while the session ends. */
    fun clearCache(): Completable = Completable.complete()

    /** Clears cached files once the session has ended. */
    fun clearCacheOnEnd(): Completable = Completable.complete()

    fun addShortcutsOnLogin(): Completable = Completable.complete()
}
