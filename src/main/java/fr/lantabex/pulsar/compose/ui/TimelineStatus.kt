/*
 * Gives each timeline step state its indicator size, border width and three colors. Sizes are
 * fixed per constant when the enum loads. Colors are read from MaterialTheme on each access, so
 * they can only be read inside a composable.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import fr.lantabex.pulsar.compose.theme.accentColor

enum class TimelineStatus(
    val indicatorSize: Float,
    val borderWidth: Float,
) {
    VALIDATE(
        indicatorSize = validateIndicatorSize(),
        borderWidth = validateBorderWidth(),
    ),
    CURRENT(
        indicatorSize = currentIndicatorSize(),
        borderWidth = currentBorderWidth(),
    ),
    NEXT(
        indicatorSize = nextIndicatorSize(),
        borderWidth = nextBorderWidth(),
    ),
    /**
     * ERROR reuses the VALIDATE dimensions, and its three colors are also the same as VALIDATE's.
     */
    ERROR(
        indicatorSize = validateIndicatorSize(),
        borderWidth = validateBorderWidth(),
    );

    val beforeAndAtIconColor: Color
        @Composable get() = when (this) {
            VALIDATE -> MaterialTheme.colorScheme.primary
            CURRENT -> MaterialTheme.colorScheme.primary
            NEXT -> MaterialTheme.colorScheme.accentColor()
            ERROR -> MaterialTheme.colorScheme.primary
        }

    val iconColor: Color
        @Composable get() = when (this) {
            VALIDATE -> MaterialTheme.colorScheme.onPrimary
            CURRENT -> MaterialTheme.colorScheme.primary
            NEXT -> MaterialTheme.colorScheme.accentColor()
            ERROR -> MaterialTheme.colorScheme.onPrimary
        }

    /**
     * CURRENT is the only state whose after color differs from its before color. It switches to
     * the accent color that NEXT uses.
     */
    val afterIconColor: Color
        @Composable get() = when (this) {
            VALIDATE -> MaterialTheme.colorScheme.primary
            CURRENT -> MaterialTheme.colorScheme.accentColor()
            NEXT -> MaterialTheme.colorScheme.accentColor()
            ERROR -> MaterialTheme.colorScheme.primary
        }
}
