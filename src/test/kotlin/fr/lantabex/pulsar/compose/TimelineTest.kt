/*
 * Reads each TimelineStatus's two track colours inside a composition and compares them with the
 * theme's primary and accent colours. It also checks that the NEXT indicator is smaller than the
 * CURRENT one.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import fr.lantabex.pulsar.compose.theme.accentColor
import fr.lantabex.pulsar.compose.ui.TimelineStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimelineTest {

    @Test
    fun `each step colours the track up to and after its icon`() {
        val colours = mutableMapOf<TimelineStatus, List<Color>>()
        var accent = Color.Unspecified
        var primary = Color.Unspecified
        // The colour properties and the theme can only be read during composition. They are
        // captured into local variables and asserted after the host has composed.
        ComposeHost {
            accent = MaterialTheme.colorScheme.accentColor()
            primary = MaterialTheme.colorScheme.primary
            TimelineStatus.entries.forEach { colours[it] = listOf(it.beforeAndAtIconColor, it.afterIconColor) }
        }
        assertEquals(listOf(primary, primary), colours[TimelineStatus.VALIDATE])
        assertEquals(listOf(primary, accent), colours[TimelineStatus.CURRENT])
        assertEquals(listOf(accent, accent), colours[TimelineStatus.NEXT])
        // ERROR is only checked to match VALIDATE, which is primary on both sides of the icon.
        assertEquals(colours[TimelineStatus.VALIDATE], colours[TimelineStatus.ERROR])
        assertTrue(TimelineStatus.NEXT.indicatorSize < TimelineStatus.CURRENT.indicatorSize)
    }
}
