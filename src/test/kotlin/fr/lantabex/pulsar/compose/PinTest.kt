/*
 * Checks the code pin and the keyboard through ComposeHost, reading each dot's Selected flag as
 * filled or empty. The keyboard test shares one remembered pin between the keyboard and the pin
 * row, so each key click changes the pin and recomposes the dots.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lantabex.pulsar.compose.ui.CodePin
import fr.lantabex.pulsar.compose.ui.ComposableSingletonsCodePinKt
import fr.lantabex.pulsar.compose.ui.Keyboard
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PinTest {

    /**
     * Each dot exposes Selected, so this lists the filled flags in tree order.
     */
    private fun ComposeHost.dots() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Selected) }

    @Test
    fun `the code pin fills one dot per digit typed`() {
        // Composes the first lambda held in ComposableSingletonsCodePinKt, which shows four dots
        // with the first two filled.
        val host = ComposeHost(ComposableSingletonsCodePinKt.lambda_1)
        assertEquals(listOf(true, true, false, false), host.dots())
    }

    @Test
    fun `the keyboard adds digits and deletes the last one`() {
        val host = ComposeHost {
            // The remembered state is what lets each keyboard change recompose CodePin.
            var pin by remember { mutableStateOf("") }
            Column {
                CodePin(length = 4, pinCode = pin)
                Keyboard(pinInput = pin, onPinChange = { pin = it })
            }
        }
        // With an empty pin, no clickable node carries a content description, so the described key
        // that is later clicked as Delete takes no clicks yet.
        assertEquals(emptyList<Any>(), host.clickables().filter { it.config.getOrNull(SemanticsProperties.ContentDescription) != null })
        // Trace: 7 and 0 fill two of the four dots, and Delete removes the last digit, leaving
        // one.
        host.click(host.node("7"))
        host.click(host.node("0"))
        assertEquals(listOf(true, true, false, false), host.dots())
        host.click(host.node("Delete"))
        assertEquals(listOf(true, false, false, false), host.dots())
    }
}
