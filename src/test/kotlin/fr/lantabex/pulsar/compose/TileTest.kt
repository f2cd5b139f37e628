/*
 * Renders TileNeo with an indicator under the night qualifier. It checks that the content starts
 * right of the tile's left edge, which leaves room for the bar before it.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lantabex.pulsar.compose.ui.TileNeo
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class TileTest {

    @Test
    @Config(qualifiers = "night")
    fun `a tile with an indicator puts the bar before its content, in dark theme too`() {
        val host = ComposeHost { TileNeo(Modifier.testTag("tile"), withIndicator = true) { Text("Content") } }
        // The tile is found by its test tag and the content by its text. Both bounds are in root
        // coordinates.
        val tile = host.nodes().single { it.config.getOrNull(SemanticsProperties.TestTag) == "tile" }
        val content = host.node("Content")
        assertTrue(content.boundsInRoot.left > tile.boundsInRoot.left)
    }
}
