/*
 * Holds a reassignable composable lambda that draws AccordionHeaderTitle from the accordion header
 * icon and title resource ids.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import fr.lantabex.pulsar.compose.R

internal object AccordionLambda15 {
    var `lambda-15`: @Composable () -> Unit =
        {
            AccordionHeaderTitle(picto = R.drawable.accordion_header_icon, title = R.string.accordion_header_title)
        }
}
