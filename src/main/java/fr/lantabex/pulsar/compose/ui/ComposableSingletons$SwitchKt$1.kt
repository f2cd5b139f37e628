package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal class `ComposableSingletons$SwitchKt$1` private constructor() {

    companion object {
        val instance = `ComposableSingletons$SwitchKt$1`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        // Remembered so the scroll offset survives recomposition. Twenty rows can be taller than
        // the screen, and without this scroll state the later rows could not be reached.
        val scrollState = rememberScrollState()
        Column(
            Modifier.verticalScroll(scrollState),
            Arrangement.Top,
            Alignment.Start
        ) {
            // Every row gets its own no-op callback instance. Because checked is a literal, a tap
            // never flips the state shown. Rows come in pairs: true, then false.
            Switch(true, SwitchCheckedChange.onCheckedChange)
            Switch(false, SwitchCheckedChange.onCheckedChange)
            // Same pair as above, but with isLoading passed explicitly as false.
            Switch(true, SwitchCheckedChange.onCheckedChange, isLoading = false)
            Switch(false, SwitchCheckedChange.onCheckedChange, isLoading = false)
            // Labelled variants use the default trailing position, first without and then with
            // isLoading.
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange)
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange, isLoading = false)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange, isLoading = false)
            // Same four labelled cases, repeated with the label aligned by AlignLabel.RIGHT.
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            // Each of these adds supportingLabel "Details". They follow the same order: default
            // position, isLoading, then RIGHT with and without isLoading.
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = SwitchCheckedChange.onCheckedChange, trailingPosition = AlignLabel.RIGHT, isLoading = false)
        }
    }

}
