/*
 * Renders the clickable icon that sits inside an input field, wrapping a painter in an icon button
 * with an accessible label and caller-chosen padding.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp

/**
 * Clickable icon of an input field, described by [descriptionResId] for accessibility.
 */
@Composable
fun InputField(
    icon: Painter,
    paddings: Dp,
    onClick: () -> Unit,
    @StringRes descriptionResId: Int,
    modifier: Modifier = Modifier,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The description comes from the string resource, so the icon-only button is still
        // announced; paddings is applied around the icon inside the button.
        Icon(painter = icon, contentDescription = stringResource(descriptionResId), modifier = Modifier.padding(paddings))
    }
}
