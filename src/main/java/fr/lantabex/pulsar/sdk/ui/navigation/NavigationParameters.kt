package fr.lantabex.pulsar.sdk.ui.navigation

import android.os.Bundle

/**
 * What a navigation adds to the intent it starts: intent flags ([launchFlag]) and [extras].
 */
open class NavigationParameters(
    val launchFlag: Int? = null,
    val extras: Bundle? = null,
)
