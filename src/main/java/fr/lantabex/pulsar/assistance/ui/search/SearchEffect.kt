/*
 * One-shot navigation effects sent when a search result is clicked, split into a deep link the
 * handler can open or a plain URL.
 */
package fr.lantabex.pulsar.assistance.ui.search

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

sealed interface SearchEffect : Effect {

    data class NavigateToProductWithUrl(val title: StringFactory, val url: String) : SearchEffect

    data class NavigateToProductWithDeeplink(val title: StringFactory, val deepLink: String) : SearchEffect
}
