/*
 * Provides a switch that turns into a small spinner while loading, and labelled rows built on it.
 * SwitchWithLabel forwards to SwitchWithDetails with no supporting text, and SwitchWithDetails
 * makes the whole row the toggle, so its inner switch gets no handler. AlignLabel picks which side
 * the label goes on.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.theme.color
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes

/**
 * A switch, or a progress indicator in its place while [isLoading].
 */
@Composable
fun Switch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isLoading: Boolean = false,
) {
    // While loading the spinner replaces the switch entirely, so checked, enabled and
    // onCheckedChange have no effect and the current state is not shown.
    if (isLoading) {
        CircularProgressIndicator(modifier = modifier.size(Sizes.iconSize), strokeWidth = 2.dp)
    } else {
        // A null onCheckedChange draws a switch that takes no clicks itself, which the row
        // composables below rely on.
        androidx.compose.material3.Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled)
    }
}

@Composable
fun SwitchWithLabel(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    trailingPosition: AlignLabel = AlignLabel.LEFT,
    isLoading: Boolean = false,
) {
    // Passing null as supportingLabel leaves only the main label in the text column.
    SwitchWithDetails(label, null, checked, onCheckedChange, modifier, trailingPosition, isLoading)
}

/**
 * A row toggled as a whole: the label (with [supportingLabel] under it) on the side named by
 * [trailingPosition], the switch on the other. Clicks are ignored while loading.
 */
@Composable
fun SwitchWithDetails(
    label: String,
    supportingLabel: String?,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    trailingPosition: AlignLabel = AlignLabel.LEFT,
    isLoading: Boolean = false,
) {
    // toggleable reports the inverse of checked on a click, and enabled is !isLoading, so taps
    // during loading do nothing. The row only flips once the caller feeds the new value back
    // through checked.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = !isLoading, role = Role.Switch, onValueChange = onCheckedChange)
            .padding(horizontal = Paddings.standard, vertical = Paddings.m),
        horizontalArrangement = Arrangement.spacedBy(Paddings.standard),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // RIGHT draws the switch first, on the left, so the label ends up on the right; LEFT draws
        // it last.
        if (trailingPosition == AlignLabel.RIGHT) Switch(checked = checked, onCheckedChange = null, isLoading = isLoading)
        // weight(1f) gives the text column all the width the switch leaves, pushing the switch to
        // the row edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label)
            supportingLabel?.let {
                // Supporting text uses the design-system color role (onSurfaceVariant) in the
                // smaller body style.
                Text(text = it, color = MaterialTheme.colorScheme.color, style = MaterialTheme.typography.bodySmall)
            }
        }
        // Mirror of the RIGHT branch above, drawing the switch after the label.
        if (trailingPosition == AlignLabel.LEFT) Switch(checked = checked, onCheckedChange = null, isLoading = isLoading)
    }
}
