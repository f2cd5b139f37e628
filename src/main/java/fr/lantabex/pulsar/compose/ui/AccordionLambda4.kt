/*
 * Holds a reassignable composable lambda calling SimpleText with all parameters at their defaults.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda4 {
    var `lambda-4`: @Composable () -> Unit =
        {
            SimpleText()
        }
}
