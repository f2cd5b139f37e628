/*
 * Renders a Material3 Badge with no content lambda, as a BoxScope extension.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable

object EmptyBadge {

    @Composable
    fun BoxScope.renderEmptyBadge() {
        Badge()
    }
}
