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
            Switch(true, `ComposableSingletons$SwitchKt$1$1$1`.instance)
            Switch(false, `ComposableSingletons$SwitchKt$1$1$2`.instance)
            // Same pair as above, but with isLoading passed explicitly as false.
            Switch(true, `ComposableSingletons$SwitchKt$1$1$3`.instance, isLoading = false)
            Switch(false, `ComposableSingletons$SwitchKt$1$1$4`.instance, isLoading = false)
            // Labelled variants use the default trailing position, first without and then with
            // isLoading.
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$5`.instance)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$6`.instance)
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$7`.instance, isLoading = false)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$8`.instance, isLoading = false)
            // Same four labelled cases, repeated with the label aligned by AlignLabel.RIGHT.
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$9`.instance, trailingPosition = AlignLabel.RIGHT)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$10`.instance, trailingPosition = AlignLabel.RIGHT)
            SwitchWithLabel(label = "Text", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$11`.instance, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            SwitchWithLabel(label = "Text", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$12`.instance, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            // Each of these adds supportingLabel "Details". They follow the same order: default
            // position, isLoading, then RIGHT with and without isLoading.
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$13`.instance)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$14`.instance)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$15`.instance, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$16`.instance, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$17`.instance, trailingPosition = AlignLabel.RIGHT)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$18`.instance, trailingPosition = AlignLabel.RIGHT)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = true, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$19`.instance, trailingPosition = AlignLabel.RIGHT, isLoading = false)
            SwitchWithDetails(label = "Text", supportingLabel = "Details", checked = false, onCheckedChange = `ComposableSingletons$SwitchKt$1$1$20`.instance, trailingPosition = AlignLabel.RIGHT, isLoading = false)
        }
    }

}
