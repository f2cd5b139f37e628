/*
 * A single-line phone number field whose text and enabled flag live in PhoneFieldState. Its label,
 * placeholder, country-code prefix, error message, length limit and optional focus requester come
 * from PhoneFieldParameter, so the caller controls appearance and state apart.
 */
package fr.lantabex.pulsar.compose.ui.phone

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType

/**
 * Phone number field: keeps digits only, at most [PhoneFieldParameter.maxLength], in [state], with
 * the country code ahead of the number and the error message under it.
 */
@Composable
fun PhoneField(
    parameters: PhoneFieldParameter,
    modifier: Modifier = Modifier,
    state: PhoneFieldState = remember { PhoneFieldState() },
) {
    // Non-digits are removed before the length cut: with maxLength 10, typing "06 12-34 56 78 9"
    // stores "0612345678". The focus requester is attached only when one is given. isError depends
    // only on whether an error message is present, and the prefix adds a space after the code.
    OutlinedTextField(
        value = state.text,
        onValueChange = { typed -> state.text = typed.filter(Char::isDigit).take(parameters.maxLength) },
        modifier = parameters.focusRequester?.let { modifier.focusRequester(it) } ?: modifier,
        enabled = state.enabled,
        label = { Text(parameters.label) },
        placeholder = parameters.placeholder?.let { { Text(it) } },
        prefix = parameters.labelPhoneCode?.let { { Text("$it ") } },
        supportingText = parameters.errorMessage?.let { { Text(it) } },
        isError = parameters.errorMessage != null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    )
}
