/*
 * Exposes a composable lambda that shows one ChipRow of three remembered strings: a literal one
 * and the results of previewText1 and previewText2.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import fr.lantabex.pulsar.compose.utils.previewText1
import fr.lantabex.pulsar.compose.utils.previewText2

object ChipPreviews {

    val chipPreviewLambda: @Composable () -> Unit = { composeChipSample() }

    @Composable
    private fun composeChipSample() {
        val tags = remember {
            listOf(
                "Lorem ipsum dolor sit amet",
                previewText1(),
                previewText2(),
            )
        }
        ChipRow(tags)
    }
}
