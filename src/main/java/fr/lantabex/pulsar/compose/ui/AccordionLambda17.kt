/*
 * Holds a reassignable composable lambda showing an unchecked CheckBox whose change callback
 * ignores the new value.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda17 {
    var `lambda-17`: @Composable () -> Unit =
        {
            CheckBox(
                checked = false,
                onCheckedChange = { },
            )
        }
}
