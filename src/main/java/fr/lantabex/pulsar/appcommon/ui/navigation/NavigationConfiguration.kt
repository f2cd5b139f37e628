package fr.lantabex.pulsar.appcommon.ui.navigation

import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures

/**
 * The app's navigation: the entries its extra ("more") menu may hold, in their configured order.
 */
class NavigationConfiguration(
    val extraMenuFeatures: List<ExtraMenuFeatures>,
)
