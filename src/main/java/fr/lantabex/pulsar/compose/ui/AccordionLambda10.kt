/*
 * Holds a reassignable composable lambda that draws SimpleText, passing the shared shortLoremIpsum
 * string as its text argument.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.utils.shortLoremIpsum

internal object AccordionLambda10 {
    var `lambda-10`: @Composable () -> Unit =
        {
            SimpleText(
                text =  shortLoremIpsum,
            )
        }
}
