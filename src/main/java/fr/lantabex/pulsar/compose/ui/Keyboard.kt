/*
 * Draws a numeric keypad for PIN entry and reports each press as the whole new input string rather
 * than as a key event. The caller holds pinInput and must pass the updated value back, or the next
 * press builds on the old string. Three digit rows come from keyRows, then a last row with a blank
 * space, zero and delete.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.R

/**
 * Each string is one row of keys read character by character, so adding a character to a string
 * adds a key to that row.
 */
private val keyRows = listOf("123", "456", "789")
private val keySize = 72.dp

/**
 * Numeric keypad for a PIN: a digit key gives [onPinChange] the input with that digit added, the
 * delete key the input without its last digit.
 */
@Composable
fun Keyboard(pinInput: String, modifier: Modifier = Modifier, onPinChange: (String) -> Unit = {}) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        keyRows.forEach { row ->
            Row(horizontalArrangement = Arrangement.Center) {
                // A digit is appended with no length check, so any PIN length limit has to be
                // enforced in onPinChange. For input "12" and key 3 the callback receives "123".
                row.forEach { digit -> DigitKey(digit) { onPinChange(pinInput + digit) } }
            }
        }
        Row(horizontalArrangement = Arrangement.Center) {
            // The empty key-sized box keeps zero under the middle column, in line with 2, 5 and 8.
            Box(modifier = Modifier.size(keySize))
            DigitKey('0') { onPinChange(pinInput + '0') }
            // dropLast(1) removes only the last digit; the key is disabled on empty input, so it
            // never fires with nothing to remove.
            TextButton(
                onClick = { onPinChange(pinInput.dropLast(1)) },
                enabled = pinInput.isNotEmpty(),
                modifier = Modifier.size(keySize),
            ) {
                Icon(Icons.Default.Clear, contentDescription = stringResource(R.string.keyboard_delete))
            }
        }
    }
}

@Composable
private fun DigitKey(digit: Char, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = Modifier.size(keySize)) {
        Text(text = digit.toString(), style = MaterialTheme.typography.headlineSmall)
    }
}
