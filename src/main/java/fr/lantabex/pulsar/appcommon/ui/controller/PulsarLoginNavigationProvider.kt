package fr.lantabex.pulsar.appcommon.ui.controller

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.navigation.EXTRA_LOGIN_USER_ID
import fr.lantabex.pulsar.sdk.ui.controller.navigation.LoginNavigationProvider

/**
 * The login is the app's start screen (its launcher activity), opened for the configured user.
 */
class PulsarLoginNavigationProvider(
    private val configuration: PulsarConfiguration,
) : LoginNavigationProvider {

    override fun createLoginIntent(activity: Activity): Intent =
        Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(activity.packageName)
            .putExtra(EXTRA_LOGIN_USER_ID, configuration.user.userId)

    /**
     * The same screen as a new task: the screens left behind are closed.
     */
    override fun createLoginRedirectIntent(activity: Activity): Intent =
        createLoginIntent(activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
}
