/*
 * Navigation effects for the discussion screen that open a product with a title, either by deep
 * link or by URL.
 */
package fr.lantabex.pulsar.assistance.ui.discussion

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

internal sealed interface DiscussionEffect : Effect {
    data class NavigateToProductWithDeeplink(
        val title: String,
        val deepLink: String,
    ) : DiscussionEffect

    data class NavigateToProductWithUrl(
        val title: String,
        val url: String,
    ) : DiscussionEffect
}
