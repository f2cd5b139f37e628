/*
 * Holds a reassignable composable lambda that calls SimpleText using only its default arguments.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda2 {
    var `lambda-2`: @Composable () -> Unit =
        {
            SimpleText()
        }
}
