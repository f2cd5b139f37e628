/*
 * Drives the selection components inside a ComposeHost under Robolectric and checks them through
 * the semantics tree. It covers the preview chip list and its selected-count text, and a check
 * box, an enabled radio button and a disabled radio button.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import fr.lantabex.pulsar.compose.ui.CheckBox
import fr.lantabex.pulsar.compose.ui.ChipListPreviews
import fr.lantabex.pulsar.compose.ui.RadioButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SelectionTest {

    @Test
    fun `chips toggle and the list counts the selected ones`() {
        val host = ComposeHost(ChipListPreviews.chipListPreviewLambda)
        assertTrue("0 sélectionné(s)" in host.texts())
        // The list starts with "0 sélectionné(s)". These three clicks select "test 00", select
        // "test long 03", then deselect "test 00", leaving one selected. That shows a click on a
        // chip toggles it rather than only adding it.
        host.click(host.node("test 00"))
        host.click(host.node("test long 03"))
        host.click(host.node("test 00"))
        assertTrue("1 sélectionné(s)" in host.texts())
    }

    @Test
    fun `a check box flips its value and a radio button selects, unless disabled`() {
        var disabledClicks = 0
        val host = ComposeHost {
            var checked by remember { mutableStateOf(false) }
            var selected by remember { mutableStateOf(false) }
            CheckBox(checked = checked, onCheckedChange = { checked = it }, text = "Check")
            RadioButton(selected = selected, onClick = { selected = true }, text = "Radio")
            RadioButton(selected = false, onClick = { disabledClicks++ }, enabled = false, text = "Off")
        }
        host.click(host.node("Check"))
        host.click(host.node("Radio"))
        // The node found by the label text is a child node. The toggle and selection state are
        // read from its parent, the clickable row.
        assertEquals(ToggleableState.On, host.node("Check").parent!!.config[SemanticsProperties.ToggleableState])
        assertEquals(true, host.node("Radio").parent!!.config[SemanticsProperties.Selected])
        host.click(host.node("Check"))
        assertEquals(ToggleableState.Off, host.node("Check").parent!!.config[SemanticsProperties.ToggleableState])
        // Only the check box and the enabled radio count as clickables. The disabled radio is not
        // counted, and its onClick never ran.
        assertEquals(2, host.clickables().size)
        assertEquals(0, disabledClicks)
    }
}
