/*
 * A date entry field whose state holds only the typed digits, while the remembered mask
 * transformation adds the slashes on screen. Input is cleaned in onValueChange before it reaches
 * DateFieldState. The calendar icon only calls onClick, and picking and writing back a date is
 * left to the caller.
 */
package fr.lantabex.pulsar.compose.ui.date

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import fr.lantabex.pulsar.compose.R

/**
 * Each '#' marks one digit slot. The digit limit below is counted from this mask, so changing the
 * mask also changes how many digits are kept.
 */
private const val DATE_MASK = "##/##/####"

/**
 * Date typed as digits shown through the dd/MM/yyyy mask, kept in [state]; the calendar button
 * calls [onClick] to pick the date instead.
 */
@Composable
fun DateField(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    state: DateFieldState = remember { DateFieldState() },
) {
    // Counts the '#' slots in "##/##/####", which gives 8.
    val maxDigits = DATE_MASK.count { it == '#' }
    // Non-digits are dropped and the rest cut to 8 digits, so pasting "25/12/2024x" stores
    // "25122024". The transformation is remembered so the same instance is reused across
    // recompositions.
    OutlinedTextField(
        value = state.text,
        onValueChange = { typed -> state.text = typed.filter(Char::isDigit).take(maxDigits) },
        modifier = modifier,
        label = { Text(label) },
        singleLine = true,
        visualTransformation = remember { DateMaskVisualTransformation(DATE_MASK) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        trailingIcon = {
            IconButton(onClick = onClick) {
                // The content description comes from resources so screen readers announce the
                // calendar button in the user's language.
                Icon(Icons.Default.DateRange, contentDescription = stringResource(R.string.date_field_calendar))
            }
        },
    )
}
