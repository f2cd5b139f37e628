/*
 * Stacks a text field, a label with a learn-more text and a sticker in a padded column aligned to
 * the top start. The field's change handler ignores every value, so this code never stores any
 * typed text. The lambda holder reaches content through the single companion instance.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.Paddings

internal class `ComposableSingletons$TextFieldKt$1` private constructor() {

    companion object {
        val instance = `ComposableSingletons$TextFieldKt$1`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        Column(
            Modifier.padding(Paddings.medium),
            Arrangement.Top,
            Alignment.Start
        ) {
            // The callback instance is passed directly as the function value; parameters are built
            // from a single string argument.
            TextField(
                onValueChange = `ComposableSingletons$TextFieldKt$1$1$1`.instance,
                parameters = TextFieldParameters("TextFieldNeo"),
            )
            TextFieldLabel(
                label = "Label",
                learnMore = "Details"
            )
            TextFieldSticker(
                sticker = "Sticker"
            )
        }
    }

}
