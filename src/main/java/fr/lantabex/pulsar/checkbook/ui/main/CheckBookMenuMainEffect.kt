/*
 * Effects the checkbook menu can emit: open a URL in a web view, or navigate by key.
 */
package fr.lantabex.pulsar.checkbook.ui.main

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey

sealed interface CheckBookMenuMainEffect : Effect {
    /**
     * Each value class wraps one field. It is boxed when handled as CheckBookMenuMainEffect.
     */
    @JvmInline
    value class PerformWebViewNavigation(
        val url: String
    ) : CheckBookMenuMainEffect

    @JvmInline
    value class PerformNavigation(
        val navigationKey: NavigationKey
    ) : CheckBookMenuMainEffect
}
