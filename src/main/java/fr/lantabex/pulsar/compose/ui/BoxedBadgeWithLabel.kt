/*
 * Places a Material3 BadgedBox inside a Box of Sizes.boxSize, using the label badge and its
 * content lambda from BadgesComposables.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.Sizes
import androidx.compose.material3.BadgedBox

object BoxedBadgeWithLabel {

    @Composable
    fun renderBoxedBadgeWithLabel() {
        Box(
            modifier = Modifier.size(size = Sizes.boxSize),
            contentAlignment = Alignment.TopStart,
        ) {
            // Align.Center on this child overrides the Box's TopStart contentAlignment, which
            // would apply only to children without their own align.
            BadgedBox(
                badge = BadgesComposables.boxedLabelBadge,
                modifier = Modifier.align(Alignment.Center),
                content = BadgesComposables.boxedLabelBadgeContent,
            )
        }
    }
}
