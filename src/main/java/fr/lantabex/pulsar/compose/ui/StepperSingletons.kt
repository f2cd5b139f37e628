/*
 * Holds one composable lambda that stacks four steppers in a column. The first stepper has no
 * label. The current steps range from the first step (1 of 5) to the last (3 of 3).
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal object StepperSingletons {
    /**
     * Steppers with and without a label, from the first step to the last one.
     */
    val preview: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Stepper(maxStep = 5, currentStep = 2)

            Stepper(label = "Max item count", maxStep = 7, currentStep = 4)

            // Here currentStep equals maxStep, the only stepper shown at its final step.
            Stepper(label = "Worflow over", maxStep = 3, currentStep = 3)

            Stepper(label = "Starting Workflow", maxStep = 5, currentStep = 1)

        }
    }
}
