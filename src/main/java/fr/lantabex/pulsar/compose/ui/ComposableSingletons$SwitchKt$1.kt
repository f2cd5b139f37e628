/*
 * Draws a scrollable column of twenty switch variants: plain switches, switches with a label, and
 * switches with a label plus a supporting line. Each kind shows checked and unchecked states.
 * Within a kind, the rows differ in whether isLoading = false and trailingPosition =
 * AlignLabel.RIGHT are passed explicitly. Every row gets a handler object built elsewhere rather
 * than a lambda created here. The lambda holder reaches content only through the companion
 * instance.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The private constructor makes the companion instance the only one that exists, and it is the one
 * the lambda holder calls.
 */
internal class `ComposableSingletons$SwitchKt$1` private constructor() {

    companion object {
        val instance = `ComposableSingletons$SwitchKt$1`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        // Remembered, so the scroll offset survives recomposition; twenty stacked rows can be
        // taller than the visible area.
        val scrollState = rememberScrollState()
        // Arguments are positional in Column's order: modifier, then vertical arrangement, then
        // horizontal alignment. So rows stack from the top and line up on the start edge.
        Column(
            Modifier.verticalScroll(scrollState),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Bare switches, checked then unchecked: first with default arguments, then with
            // isLoading passed as false.
            Switch(true, SwitchCheckedChange1.onCheckedChange)
            Switch(false, SwitchCheckedChange2.onCheckedChange)
            Switch(true, SwitchCheckedChange3.onCheckedChange, isLoading = false)
            Switch(false, SwitchCheckedChange4.onCheckedChange, isLoading = false)
            // Labelled switches come in checked and unchecked pairs: defaults first, then
            // isLoading false.
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange5.onCheckedChange)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange6.onCheckedChange)
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange7.onCheckedChange, isLoading = false)
            // The eighth and ninth handlers are the Boolean callback instances themselves, passed
            // directly as the function value rather than through an onCheckedChange member.
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$8`.instance, isLoading = false)
            // From here the labelled rows put the label on the right: first alone, then together
            // with isLoading false.
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$9`.instance, trailingPosition = AlignLabel.RIGHT)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange10.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange11.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange12.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            // Switches with details repeat the same eight-row pattern as the labelled ones, adding
            // a supporting label to each.
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange13.onCheckedChange)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange14.onCheckedChange)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange15.onCheckedChange, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange16.onCheckedChange, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange17.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange18.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange19.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange20.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
        }
    }

}
