/*
 * Wraps Material3 OutlinedTextField so that most of its arguments come from a TextFieldParameters
 * bundle (value, enabled and read-only flags, slot composables, error state) and a
 * TextFieldKeyBoardParameters bundle (visual transformation, keyboard options and actions). The
 * caller keeps the value and gets each edit through onValueChange. The file also has a label row
 * with optional learn-more text and a small sticker text to place around such a field.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration
import fr.lantabex.pulsar.compose.theme.color
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.interpret

/**
 * Outlined text field set up by [parameters] (value, behaviour, slots, error) and [keyboard];
 * the error label, when set, shows under the field.
 */
@Composable
fun TextField(
    onValueChange: (String) -> Unit,
    parameters: TextFieldParameters,
    modifier: Modifier = Modifier,
    keyboard: TextFieldKeyBoardParameters = TextFieldKeyBoardParameters(),
) {
    // The context is read here because the supportingText lambda turns the error label's
    // resource-factory string into text with it.
    val context = LocalContext.current
    // supportingText is set only when errorLabel is non-null, while isError comes from its own
    // flag. So a label can show without error styling, and error styling can show without a label.
    // singleLine and maxLines are passed through as given, so the caller keeps them consistent.
    OutlinedTextField(
        value = parameters.value,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = parameters.conf.enabled,
        readOnly = parameters.conf.readOnly,
        label = parameters.composable.label,
        placeholder = parameters.composable.placeholder,
        leadingIcon = parameters.composable.leadingIcon,
        trailingIcon = parameters.composable.trailingIcon,
        supportingText = parameters.error.errorLabel?.let { label -> { Text(label.interpret(context)) } },
        isError = parameters.error.isError,
        visualTransformation = keyboard.visualTransformation,
        keyboardOptions = keyboard.keyboardOptions,
        keyboardActions = keyboard.keyboardActions,
        singleLine = parameters.conf.singleLine,
        maxLines = parameters.conf.maxLines,
    )
}

/**
 * Label above a field, followed by an underlined [learnMore] text when given.
 */
@Composable
fun TextFieldLabel(label: String, learnMore: String? = null, modifier: Modifier = Modifier) {
    // The 8 dp spacedBy gap appears only when learnMore is present, because it is the row's only
    // second child.
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Paddings.m)) {
        Text(text = label, style = MaterialTheme.typography.labelLarge)
        learnMore?.let {
            // The learn-more text is styled like a link, in the primary colour and underlined, but
            // this row attaches no click action to it.
            Text(
                text = it,
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelLarge.copy(textDecoration = TextDecoration.Underline),
            )
        }
    }
}

/**
 * Small bodySmall text shown with a field, coloured by the theme package's color extension on the
 * colour scheme.
 */
@Composable
fun TextFieldSticker(sticker: String, modifier: Modifier = Modifier) {
    Text(text = sticker, modifier = modifier, color = MaterialTheme.colorScheme.color, style = MaterialTheme.typography.bodySmall)
}
