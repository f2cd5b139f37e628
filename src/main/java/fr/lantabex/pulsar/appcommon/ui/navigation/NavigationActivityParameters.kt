package fr.lantabex.pulsar.appcommon.ui.navigation

import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters

/**
 * This class holds info about an activity to launch.
 * @property activityToLaunch the activity class to launch.
 * @property parameters the parameters that can be forwarded to the next screen.
 */
data class NavigationActivityParameters(
    val activityToLaunch: Class<*>?,
    val parameters: NavigationParameters? = null
)
