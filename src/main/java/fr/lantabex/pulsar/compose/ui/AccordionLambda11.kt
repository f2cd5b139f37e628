/*
 * Holds a reassignable composable property whose default value is an empty block.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable

internal object AccordionLambda11 {
    // Intentionally renders nothing
    var `lambda-11`: @Composable () -> Unit =
        {
        }
}
