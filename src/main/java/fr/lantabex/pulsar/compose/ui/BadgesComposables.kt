/*
 * Holds ready-made composable lambdas for badge slots, each one a single call to a render function
 * from a sibling object.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.ui.BadgeCountTextContent.renderBadgeCountText
import fr.lantabex.pulsar.compose.ui.BadgeIcon.renderBadgeIcon
import fr.lantabex.pulsar.compose.ui.BadgeWithLabel.renderBadgeWithLabel
import fr.lantabex.pulsar.compose.ui.EmptyBadge.renderEmptyBadge

/**
 * The badge slots, each built once: an empty dot or a counted label, over an icon.
 */
object BadgesComposables {
    /**
     * The only lambda with a RowScope receiver; the other four run in a BoxScope.
     */
    val badgeLabel: @Composable RowScope.() -> Unit = { renderBadgeCountText() }
    val boxedBadge: @Composable BoxScope.() -> Unit = { renderEmptyBadge() }
    /**
     * Same body as boxedLabelBadgeContent below: both render the badge icon, so they differ only
     * in name.
     */
    val boxedBadgeContent: @Composable BoxScope.() -> Unit = { renderBadgeIcon() }
    val boxedLabelBadge: @Composable BoxScope.() -> Unit = { renderBadgeWithLabel() }
    val boxedLabelBadgeContent: @Composable BoxScope.() -> Unit = { renderBadgeIcon() }
}
