/*
 * Supplies a BoxScope composable that draws the badge_icon drawable as a Material3 Icon sized to
 * Sizes.iconSize.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import fr.lantabex.pulsar.compose.R
import fr.lantabex.pulsar.compose.utils.Sizes

object BadgeIcon {

    @Composable
    fun BoxScope.renderBadgeIcon() {
        // A null contentDescription gives the icon no label for accessibility services, which
        // treat it as decorative.
        Icon(
            painter = painterResource(R.drawable.badge_icon),
            contentDescription = null,
            modifier = Modifier.size(size = Sizes.iconSize),
        )
    }
}
