/*
 * Supplies pieces of list rows: a tinted leading icon, a padded section title and an inset
 * divider, the last two sharing the standard horizontal padding.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes

/**
 * Leading picture of a list row, tinted with [tint].
 */
@Composable
fun ListItem(painter: Painter, tint: Color, modifier: Modifier = Modifier) {
    // contentDescription is null, so the icon is treated as decorative; its size is fixed to
    // Sizes.iconSize after the caller's modifier.
    Icon(painter = painter, contentDescription = null, tint = tint, modifier = modifier.size(Sizes.iconSize))
}

@Composable
fun TitleItem(text: String, modifier: Modifier? = null) {
    // A null modifier falls back to an empty Modifier, so the title padding is applied either way.
    Text(
        text = text,
        modifier = (modifier ?: Modifier).padding(horizontal = Paddings.standard, vertical = Paddings.m),
        style = MaterialTheme.typography.titleMedium,
    )
}

@Composable
fun ListItemDivider(modifier: Modifier = Modifier) {
    // The divider is inset by the same standard horizontal padding as TitleItem, so both line up
    // at the edges.
    HorizontalDivider(modifier = modifier.padding(horizontal = Paddings.standard))
}
