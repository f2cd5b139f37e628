/*
 * Holds one composable lambda that stacks ten radio buttons in a column aligned to the start and
 * top. The buttons cover each selected/enabled pairing without a label and with a literal label.
 * Two more buttons, unselected and enabled or disabled, take their label from a string resource.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import fr.lantabex.pulsar.compose.R

/**
 * Because this is a Kotlin object, the preview lambda is created once and the same instance is
 * handed to every caller.
 */
internal object RadioButtonSingletons {
    /**
     * Radio buttons in every selected / enabled combination, with and without a label.
     */
    val preview: @Composable () -> Unit = {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The selected values are constants and every onClick is empty, so tapping a button
            // never changes it. Each button only shows one fixed state. The first four are
            // selected/enabled, selected/disabled, unselected/enabled and unselected/disabled, all
            // without a label.
            RadioButton(
                selected = true,
                onClick = {}
            )

            RadioButton(
                selected = true,
                onClick = {},
                enabled = false
            )

            RadioButton(
                selected = false,
                onClick = {}
            )

            RadioButton(
                selected = false,
                onClick = {},
                enabled = false
            )

            // The same four pairings repeat here in the same order with the literal label "Text",
            // so each state can be compared with and without a label.
            RadioButton(
                selected = true,
                onClick = {},
                text = "Text"
            )

            RadioButton(
                selected = true,
                onClick = {},
                enabled = false,
                text = "Text"
            )

            RadioButton(
                selected = false,
                onClick = {},
                text = "Text"
            )

            RadioButton(
                selected = false,
                onClick = {},
                enabled = false,
                text = "Text"
            )

            // Only the unselected states get a resource label, enabled first and then disabled.
            // The label comes from R.string.radio_button_label instead of a literal string.
            RadioButton(
                selected = false,
                onClick = {},
                textResId = R.string.radio_button_label
            )

            RadioButton(
                selected = false,
                onClick = {},
                enabled = false,
                textResId = R.string.radio_button_label
            )

        }
    }
}
