/*
 * Holds a reassignable composable lambda that draws SimpleText, passing shortLoremIpsum as its
 * text.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.utils.shortLoremIpsum

internal object AccordionLambda6 {
    var `lambda-6`: @Composable () -> Unit =
        {
            SimpleText(text = shortLoremIpsum)
        }
}
