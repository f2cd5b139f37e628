/*
 * Draws a radio button row where the label and the whole row share one click area, with the inner
 * Material radio left without a handler of its own.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * A radio button with an optional label ([text], else [textResId]), selected by a click on the row.
 */
@Composable
fun RadioButton(
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    @StringRes textResId: Int? = null,
    contentDescription: String? = null,
) {
    // text takes precedence over textResId; with both given only text is shown, and with both null
    // the label is null and just the button is drawn.
    val label = text ?: textResId?.let { stringResource(it) }
    // selectable gives the row the radio button role and selected state; a click calls onClick
    // even when already selected, so keeping one choice per group is up to the caller.
    Row(
        modifier = modifier
            .selectable(selected = selected, enabled = enabled, role = Role.RadioButton, onClick = onClick)
            .semantics { contentDescription?.let { this.contentDescription = it } }
            .padding(end = Paddings.standard),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Fully qualified so the call reaches the Material radio button and not this file's
        // RadioButton; onClick null leaves the row as the only click target.
        androidx.compose.material3.RadioButton(selected = selected, onClick = null, enabled = enabled)
        label?.let { Text(text = it) }
    }
}
