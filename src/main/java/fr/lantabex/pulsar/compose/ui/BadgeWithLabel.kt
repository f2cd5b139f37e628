/*
 * Wraps the shared BadgesComposables.badgeLabel lambda in a Material3 Badge, as a BoxScope
 * extension.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

object BadgeWithLabel {

    @Composable
    fun BoxScope.renderBadgeWithLabel() {
        Badge(content = BadgesComposables.badgeLabel)
    }
}
