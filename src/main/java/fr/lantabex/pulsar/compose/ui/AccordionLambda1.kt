/*
 * Holds a reassignable composable lambda showing an unselected RadioButton whose click callback
 * does nothing.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda1 {
    var `lambda-1`: @Composable () -> Unit =
        {
            RadioButton(
                selected = false,
                onClick = { },
            )
        }
}
