package fr.lantabex.pulsar.sdk.authentication.ui

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Completable

/**
 * What the app does when the SDK needs the user to log in: open its login for [UserParameters],
 * then whatever completes the authentication.
 */
interface LoginAuthentProvider {

    fun openLogin(activity: Activity, user: UserParameters)

    fun completeAuthentication(): Completable
}
