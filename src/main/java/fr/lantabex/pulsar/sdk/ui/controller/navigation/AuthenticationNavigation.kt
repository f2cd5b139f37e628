package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import org.koin.core.context.GlobalContext

/** Extra of the login intent: the id of the user to log in. */
const val EXTRA_LOGIN_USER_ID = "fr.lantabex.pulsar.extra.LOGIN_USER_ID"

/** Extra of the login intent: the user's secondary identifier, when there is one. */
const val EXTRA_LOGIN_SECONDARY_IDENTIFIER = "fr.lantabex.pulsar.extra.LOGIN_SECONDARY_IDENTIFIER"

/**
 * Opens the app's login screen for [user].
 */
fun Activity.startAuthentication(user: UserParameters) {
    val intent = GlobalContext.get().get<LoginNavigationProvider>().createLoginIntent(this)
        .putExtra(EXTRA_LOGIN_USER_ID, user.userId)
    user.secondaryIdentifier?.let { intent.putExtra(EXTRA_LOGIN_SECONDARY_IDENTIFIER, it) }
    startActivity(intent)
}
