/*
 * Checks that setShimmering adds a draw-with-content modifier to a Text only when it is passed
 * true. It does this by counting modifiers of that class on each node's layout.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.setShimmering
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShimmerTest {

    @Test
    fun `only a shimmering element gets the placeholder drawn over it`() {
        val host = ComposeHost {
            Column {
                Text("on", Modifier.setShimmering(true))
                Text("off", Modifier.setShimmering(false))
            }
        }
        // Modifiers are matched by class simple name. The result keeps the "on", "off" order, so
        // [1, 0] means one drawer on the shimmering text and none on the other.
        val drawers = listOf("on", "off").map { text ->
            host.node(text).layoutInfo.getModifierInfo().count { it.modifier.javaClass.simpleName == "DrawWithContentElement" }
        }
        assertEquals(listOf(1, 0), drawers)
    }
}
