/*
 * Supplies a RowScope composable that renders the fixed count text "13" with Material3 Text.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object BadgeCountTextContent {

    @Composable
    fun RowScope.renderBadgeCountText() {
        Text("13")
    }
}
