/*
 * Holds a reassignable composable lambda that renders SimpleText with shortLoremIpsum passed as
 * its text.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.utils.shortLoremIpsum

internal object AccordionLambda12 {
    var `lambda-12`: @Composable () -> Unit =
        {
            SimpleText(text = shortLoremIpsum)
        }
}
