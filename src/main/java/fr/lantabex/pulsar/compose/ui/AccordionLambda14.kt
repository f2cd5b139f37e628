/*
 * Holds a reassignable composable lambda calling SimpleText with every parameter left at its
 * default.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda14 {
    var `lambda-14`: @Composable () -> Unit =
        {
            SimpleText()
        }
}
