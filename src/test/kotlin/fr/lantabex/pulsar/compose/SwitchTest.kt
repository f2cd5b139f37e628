/*
 * Exercises SwitchWithDetails and SwitchWithLabel in a ComposeHost. A click on the label toggles
 * the whole row, and a loading row exposes nothing clickable and reports no change.
 * AlignLabel.RIGHT places the label further right than the default.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import fr.lantabex.pulsar.compose.ui.AlignLabel
import fr.lantabex.pulsar.compose.ui.SwitchWithDetails
import fr.lantabex.pulsar.compose.ui.SwitchWithLabel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SwitchTest {

    @Test
    fun `a click on the row toggles the switch`() {
        val host = ComposeHost {
            var checked by remember { mutableStateOf(false) }
            SwitchWithDetails(label = "Alerts", supportingLabel = "By mail", checked = checked, onCheckedChange = { checked = it })
        }
        assertTrue("By mail" in host.texts())
        // The click lands on the label text, yet the toggle state is read from the single
        // clickable node. That node is the row, so a click anywhere on it must flip the switch.
        host.click(host.node("Alerts"))
        assertEquals(ToggleableState.On, host.clickables().single().config[SemanticsProperties.ToggleableState])
        host.click(host.node("Alerts"))
        assertEquals(ToggleableState.Off, host.clickables().single().config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun `while loading the row ignores clicks, and the label goes on the side asked`() {
        val changes = mutableListOf<Boolean>()
        val host = ComposeHost {
            SwitchWithLabel(label = "Alerts", checked = false, onCheckedChange = { changes += it }, isLoading = true)
        }
        // With isLoading the row has no clickable node at all. No click can be made, and changes
        // stays empty.
        assertEquals(emptyList<Any>(), host.clickables())
        assertEquals(emptyList<Boolean>(), changes)

        val right = ComposeHost { SwitchWithLabel(label = "Alerts", checked = true, onCheckedChange = {}, trailingPosition = AlignLabel.RIGHT) }
        val left = ComposeHost { SwitchWithLabel(label = "Alerts", checked = true, onCheckedChange = {}) }
        // Two separate hosts render the same row with and without trailingPosition. Left edges in
        // root coordinates compare directly.
        assertTrue(right.node("Alerts").boundsInRoot.left > left.node("Alerts").boundsInRoot.left)
    }
}
