/*
 * Offers chips keyed by position: a wrapping list of filter chips driven by an index-to-boolean
 * map, and a horizontally scrolling row of display chips. ChipList only reads the selection and
 * reports clicks, so the selection map, such as one from rememberSelectionState, is owned and
 * updated by the caller.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AssistChip
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * Selection of chips by index; an index never toggled is absent.
 */
@Composable
fun rememberSelectionState(): SnapshotStateMap<Int, Boolean> = remember { mutableStateMapOf() }

/**
 * Filter chips wrapped over several lines; a click hands the chip's index to [onToggle].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChipList(
    tags: List<String>,
    selectedStates: Map<Int, Boolean>,
    onToggle: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Paddings.m)) {
        // Comparing with true treats a missing index and a false entry alike, so an empty map
        // shows every chip unselected. The index, not a new value, is reported, so the caller
        // decides what a toggle means. Because keys are positions, reordering tags moves the
        // selection to other chips.
        tags.forEachIndexed { index, tag ->
            FilterChip(
                selected = selectedStates[index] == true,
                onClick = { onToggle(index) },
                label = { Text(tag) },
            )
        }
    }
}

/**
 * One scrolling line of read-only chips.
 */
@Composable
fun ChipRow(tags: List<String>, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(Paddings.m),
    ) {
        // The empty onClick makes these chips display only, with no action on a tap.
        tags.forEach { AssistChip(onClick = {}, label = { Text(it) }) }
    }
}
