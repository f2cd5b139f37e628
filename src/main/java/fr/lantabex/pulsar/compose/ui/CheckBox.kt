/*
 * Supplies check boxes with optional labels, in two-state and three-state forms, each also offered
 * with a string resource label. Every variant ends in TriStateCheckBox, which makes the whole row
 * the single clickable checkbox element and draws the Material checkbox inside it without a click
 * handler of its own.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.material3.Text
import androidx.compose.material3.TriStateCheckbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import fr.lantabex.pulsar.compose.utils.Paddings

@Composable
fun CheckBox(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    contentDescription: String? = null,
) {
    // ToggleableState(checked) gives On for true and Off for false. A click reports the inverse of
    // the current value, so the box only changes once the caller passes the new checked back in.
    TriStateCheckBox(ToggleableState(checked), { onCheckedChange(!checked) }, modifier, enabled, text, contentDescription)
}

@Composable
fun CheckBoxRes(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes text: Int,
) {
    // The label resource is resolved here; no content description is forwarded, so it stays null.
    CheckBox(checked, onCheckedChange, modifier, enabled, stringResource(text))
}

/**
 * A check box and its optional [text], toggled together by a click on the row.
 */
@Composable
fun TriStateCheckBox(
    state: ToggleableState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String? = null,
    contentDescription: String? = null,
) {
    // triStateToggleable gives the row the checkbox role and merges its children into one
    // accessibility node. A custom contentDescription is set only when given; otherwise the merged
    // label text is what gets announced.
    Row(
        modifier = modifier
            .triStateToggleable(state = state, enabled = enabled, role = Role.Checkbox, onClick = onClick)
            .semantics { contentDescription?.let { this.contentDescription = it } }
            .padding(end = Paddings.standard),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onClick null leaves the inner checkbox non-interactive, so the row is the only click
        // target and a tap is not handled twice.
        TriStateCheckbox(state = state, onClick = null, enabled = enabled)
        text?.let { Text(text = it) }
    }
}

@Composable
fun TriStateCheckBoxRes(
    state: ToggleableState,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    @StringRes text: Int,
) {
    TriStateCheckBox(state, onClick, modifier, enabled, stringResource(text))
}
