/*
 * Exposes a composable lambda that shows checkbox samples in a top-left Column: checked, unchecked
 * and indeterminate. Each state appears enabled with a literal label and disabled with a string
 * resource label.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.state.ToggleableState
import fr.lantabex.pulsar.compose.R

object CheckBoxPreviews {

    val checkBoxPreviewLambda: @Composable () -> Unit = { composeCheckBoxVariants() }

    @Composable
    private fun composeCheckBoxVariants() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The change callbacks are empty and the states are constants, so tapping a sample
            // never changes what it shows.
            CheckBox(true, {}, text = "Text")
            // The checked sample again with a null text, to show the box without a label string.
            CheckBox(true, {}, text = null)
            CheckBoxRes(true, {}, enabled = false, text = R.string.checkbox_sample_label)

            CheckBox(false, {}, text = "Text")
            CheckBoxRes(false, {}, enabled = false, text = R.string.checkbox_sample_label)

            TriStateCheckBox(ToggleableState.Indeterminate, {}, text = "Text")
            TriStateCheckBoxRes(ToggleableState.Indeterminate, {}, enabled = false, text = R.string.checkbox_sample_label)
        }
    }
}
