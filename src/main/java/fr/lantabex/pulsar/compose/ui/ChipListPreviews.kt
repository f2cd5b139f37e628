/*
 * Shows an interactive ChipList of six remembered tags and a count of how many are selected.
 * Selection lives in the map-like state from rememberSelectionState. The toggle lambda writes to
 * that state, and the count below the list reads it back.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.Paddings

object ChipListPreviews {

    val chipListPreviewLambda: @Composable () -> Unit = { composeChipListSample() }

    @Composable
    private fun composeChipListSample() {
        // remember keeps the same list instance across recompositions instead of building it again
        // on each pass.
        val tags = remember {
            listOf("test 00",
                "test long 01",
                "test tres long 02",
                "test long 03",
                "test tres long 04",
                "test tres long 05")
        }

        val selectedStates = rememberSelectionState()
        // A missing index reads as false, so the first tap on a chip stores true. For example,
        // index 2 goes from absent to true, and a second tap sets it to false.
        val toggleSelection: (Int) -> Unit = { index ->
            selectedStates[index] = !(selectedStates[index] ?: false)
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(Paddings.large)
        ) {
            ChipList(tags, selectedStates, toggleSelection)
            Spacer(modifier = Modifier.height(Paddings.large))
            // Counts only the true values, not the size, because deselected chips stay in the
            // state as false. For example, the state {0=false, 3=true} gives "1 sélectionné(s)".
            val countSelected = selectedStates.entries.count { it.value }
            Text("$countSelected sélectionné(s)")
        }
    }
}
