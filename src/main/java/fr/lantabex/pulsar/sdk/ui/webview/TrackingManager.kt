/*
 * Holds a token that is cleared on logout, before deferring to the callback's default logout
 * Completable.
 */
package fr.lantabex.pulsar.sdk.ui.webview

import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import io.reactivex.rxjava3.core.Completable

internal class TrackingManager : AuthenticationCallback {
    var token: String? = null

    override fun logout(): Completable {
        token = null
        return super.logout()
    }
}
