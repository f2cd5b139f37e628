package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

/**
 * Holds a reassignable composable lambda rendering an unchecked CheckBox whose change callback
 * does nothing and whose contentDescription is null.
 */
internal object AccordionLambda9 {
    var `lambda-9`: @Composable () -> Unit =
        {
            CheckBox(
                checked = false,
                onCheckedChange = { },
                contentDescription = null,
            )
        }
}
