/*
 * Holds a reassignable composable lambda that invokes SimpleText with no arguments supplied.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda8 {
    var `lambda-8`: @Composable () -> Unit =
        {
            SimpleText()
        }
}
