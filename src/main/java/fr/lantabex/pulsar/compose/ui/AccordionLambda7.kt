/*
 * Holds a reassignable composable lambda showing an unselected RadioButton with an empty click
 * callback, passing shortLoremIpsum as its contentDescription argument.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.utils.shortLoremIpsum

internal object AccordionLambda7 {
    var `lambda-7`: @Composable () -> Unit =
        {
            RadioButton(
                selected = false,
                onClick = { },
                contentDescription = shortLoremIpsum,
            )
        }
}
