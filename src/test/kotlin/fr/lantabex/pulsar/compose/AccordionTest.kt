/*
 * Renders Accordion with a fixed Header text and Body text through ComposeHost. It checks through
 * semantics when the body is shown and which nodes take clicks, under the default parameters, with
 * inner click turned off, and for an item that cannot be expanded.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.material3.Text
import fr.lantabex.pulsar.compose.ui.Accordion
import fr.lantabex.pulsar.compose.ui.AccordionParameters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccordionTest {

    private fun accordion(parameters: AccordionParameters) = ComposeHost {
        Accordion(parameters = parameters, header = { Text("Header") }, content = { Text("Body") })
    }

    @Test
    fun `the chevron opens and closes the content`() {
        val host = accordion(AccordionParameters())
        assertFalse("Body" in host.texts())
        // Default parameters leave exactly one clickable node, the chevron, and single() fails if
        // there are more.
        val chevron = host.clickables().single()
        host.click(chevron)
        assertTrue("Body" in host.texts())
        host.click(chevron)
        assertFalse("Body" in host.texts())
    }

    @Test
    fun `without inner click the whole item toggles, and an item that cannot expand stays as it is`() {
        val host = accordion(AccordionParameters(innerClickable = false))
        // With inner click off, the header text itself is not clickable, so click climbs to the
        // nearest clickable ancestor, which is the whole item.
        host.click(host.node("Header"))
        assertTrue("Body" in host.texts())

        // Even with expanded set to true, an item that cannot be expanded hides its body and
        // exposes no clickable node.
        val fixed = accordion(AccordionParameters(canBeExpanded = false, expanded = true))
        assertFalse("Body" in fixed.texts())
        assertEquals(emptyList<Any>(), fixed.clickables())
    }
}
