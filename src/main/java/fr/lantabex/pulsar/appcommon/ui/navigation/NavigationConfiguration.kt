package fr.lantabex.pulsar.appcommon.ui.navigation

import androidx.annotation.MenuRes
import fr.lantabex.pulsar.appcommon.ui.extra.ExtraMenuFeatures

/**
 * The app's navigation: the entries its extra ("more") menu may hold, in their configured order,
 * and its bottom navigation menu.
 */
class NavigationConfiguration(
    val extraMenuFeatures: List<ExtraMenuFeatures>,
    @MenuRes val menuRes: Int,
)
