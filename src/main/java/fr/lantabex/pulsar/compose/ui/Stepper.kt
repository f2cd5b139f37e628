/*
 * Draws step progress as a row of equal-width rounded bars, filled with the primary colour up to
 * currentStep and the accent colour after it, with an optional label above. The whole column is
 * merged into one accessibility node carrying the progress range.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import fr.lantabex.pulsar.compose.theme.accentColor
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes

/**
 * Progress through [maxStep] steps: one segment per step, the first [currentStep] ones filled.
 */
@Composable
fun Stepper(
    maxStep: Int,
    currentStep: Int,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(Paddings.standard)
            .semantics(mergeDescendants = true) {
                // The range runs from 0 to maxStep with maxStep - 1 steps between the ends, giving
                // maxStep + 1 discrete values; for maxStep 4 and currentStep 2 the node reports 2
                // within 0..4.
                progressBarRangeInfo = ProgressBarRangeInfo(currentStep.toFloat(), 0f..maxStep.toFloat(), maxStep - 1)
            },
    ) {
        label?.let { Text(text = it, modifier = Modifier.padding(bottom = Paddings.m), style = MaterialTheme.typography.labelLarge) }
        Row(horizontalArrangement = Arrangement.spacedBy(Paddings.small)) {
            // For maxStep 5 and currentStep 2, indices 0 and 1 are primary and 2 to 4 accent; a
            // currentStep of maxStep or more fills every bar, and 0 or less fills none.
            repeat(maxStep) { index ->
                val color = if (index < currentStep) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.accentColor()
                // weight(1f) splits the row width evenly among the bars once the small gaps are
                // taken out.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(Sizes.barThickness)
                        .background(color, CircleShape),
                )
            }
        }
    }
}
