/*
 * Builds navigation parameters whose extras hold EXTRA_NAVIGATION_SHOW_HOME set to false.
 */
package fr.lantabex.pulsar.appcommon.configuration

import androidx.core.os.bundleOf
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationParameters

fun defaultNavigationParameters(): NavigationParameters {
    return NavigationParameters(extras = bundleOf("EXTRA_NAVIGATION_SHOW_HOME" to false))
}
