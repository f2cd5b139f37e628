/*
 * Plugs the app into the SDK login flow, with no extra completion step, and opens the login screen
 * through the activity's startAuthentication extension.
 */
package fr.lantabex.pulsar.app.ui.controller

import android.app.Activity
import fr.lantabex.pulsar.sdk.authentication.ui.LoginAuthentProvider
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.controller.navigation.startAuthentication
import io.reactivex.rxjava3.core.Completable

class PulsarLoginAuthentProvider : LoginAuthentProvider {

    /**
     * Finishes as soon as it is subscribed to.
     */
    override fun completeAuthentication(): Completable {
        return Completable.complete()
    }

    override fun openLogin(
        activity: Activity,
        user: UserParameters,
    ) {
        activity.startAuthentication(user)
    }
}
