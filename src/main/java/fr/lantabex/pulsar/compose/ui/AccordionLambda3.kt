/*
 * Holds a reassignable composable lambda showing an unchecked CheckBox with an empty change
 * callback and contentDescription set to null.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda3 {
    var `lambda-3`: @Composable () -> Unit =
        {
            CheckBox(
                checked = false,
                onCheckedChange = { },
                contentDescription = null,
            )
        }
}
