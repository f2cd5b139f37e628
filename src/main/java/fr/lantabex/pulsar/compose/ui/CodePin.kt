/*
 * Shows PIN entry progress as a row of circular dots, one for each of length positions, filling
 * dots from the left for every character already typed.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * One dot per digit of a [length]-digit code, filled for each digit already in [pinCode].
 */
@Composable
fun CodePin(modifier: Modifier = Modifier, length: Int, pinCode: String) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Paddings.standard)) {
        // With length 4 and a two-character pinCode, indices 0 and 1 are filled and 2 and 3 show
        // the surface colour; a pinCode longer than length fills every dot and draws no extra
        // ones.
        repeat(length) { index ->
            val filled = index < pinCode.length
            val color = MaterialTheme.colorScheme.primary
            // The standard padding value serves as the dot diameter, ringed by a 2dp primary
            // border. Filled dots are marked selected so accessibility services can tell how many
            // digits are entered.
            Box(
                modifier = Modifier
                    .size(Paddings.standard)
                    .border(2.dp, color, CircleShape)
                    .background(if (filled) color else MaterialTheme.colorScheme.surface, CircleShape)
                    .semantics { selected = filled },
            )
        }
    }
}
