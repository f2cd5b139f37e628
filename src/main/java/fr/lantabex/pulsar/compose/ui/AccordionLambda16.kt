/*
 * Holds a reassignable composable lambda calling SimpleText with text explicitly set to null.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda16 {
    var `lambda-16`: @Composable () -> Unit =
        {
            SimpleText(text = null)
        }
}
