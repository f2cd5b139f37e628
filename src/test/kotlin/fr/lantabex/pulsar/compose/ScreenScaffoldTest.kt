/*
 * Checks three screen building blocks through ComposeHost. For the scaffold, it checks that the
 * top bar sits above the content and that its back, settings and close buttons report their clicks
 * in order. For the loader, it drives LoaderState from progress to error to hidden. For the
 * stepper, it checks the progress range it reports and its label.
 */
package fr.lantabex.pulsar.compose

import androidx.compose.material3.Text
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import fr.lantabex.pulsar.compose.ui.Loader
import fr.lantabex.pulsar.compose.ui.LoaderState
import fr.lantabex.pulsar.compose.ui.ScreenScaffold
import fr.lantabex.pulsar.compose.ui.SettingsTopAppBarAction
import fr.lantabex.pulsar.compose.ui.Stepper
import fr.lantabex.pulsar.compose.ui.TopAppBarActionButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNavigationButton
import fr.lantabex.pulsar.compose.ui.TopAppBarNeo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenScaffoldTest {

    @Test
    fun `the screen shows its top bar over its content and its buttons answer`() {
        val clicks = mutableListOf<String>()
        val host = ComposeHost {
            ScreenScaffold(
                topBar = {
                    TopAppBarNeo("Title", navigationCommand = { TopAppBarNavigationButton { clicks += "back" } }) {
                        SettingsTopAppBarAction { clicks += "settings" }
                        TopAppBarActionButton { clicks += "close" }
                    }
                },
            ) { Text("Body") }
        }
        // The body's top edge must be at or below the title's bottom edge in root coordinates.
        assertTrue(host.node("Body").boundsInRoot.top >= host.node("Title").boundsInRoot.bottom)
        host.click(host.node("Settings"))
        // In tree order the first clickable node is the navigation button and the last is the
        // close action, which gives settings, back and close.
        host.click(host.clickables().first())
        host.click(host.clickables().last())
        assertEquals(listOf("settings", "back", "close"), clicks)
    }

    @Test
    fun `the loader shows progress, then the error, then nothing`() {
        val state = LoaderState()
        val host = ComposeHost { Loader(state) }
        // Progress is shown exactly when some node reports an indeterminate progress bar range.
        val progress = { host.nodes().any { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate } }
        assertFalse(progress())
        state.showLoading()
        host.settle()
        assertTrue(progress())
        // The error state removes the progress indicator and shows a node described as Loading
        // failed.
        state.showError()
        host.settle()
        assertFalse(progress())
        assertTrue(host.nodes().any { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Loading failed") })
        state.hide()
        host.settle()
        // Once hidden, no leaf node with a content description remains.
        assertEquals(0, host.nodes().count { it.children.isEmpty() && it.config.contains(SemanticsProperties.ContentDescription) })
    }

    @Test
    fun `the stepper reports the step reached`() {
        // The stepper reports its step as a progress range, with current 2 and an inclusive end of
        // 3, taken from maxStep.
        val host = ComposeHost { Stepper(label = "Steps", maxStep = 3, currentStep = 2) }
        val info = host.nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }
        assertEquals(2f, info.current)
        assertEquals(3f, info.range.endInclusive)
        assertTrue("Steps" in host.texts())
    }
}
