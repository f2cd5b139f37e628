package fr.lantabex.pulsar.appcommon.ui.extra

import androidx.annotation.DrawableRes
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

/** One entry of the extra menu: its [title], [subtitle] (empty when none), [icon] and the screen it opens. */
data class ExtraMenuItem(
    val title: String,
    val subtitle: String,
    @DrawableRes val icon: Int,
    val navigationKey: NavigationKey?,
)
