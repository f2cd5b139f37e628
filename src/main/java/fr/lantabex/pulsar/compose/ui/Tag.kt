/*
 * Four public tags choose a container and content colour pair and pass it, with the text, optional
 * icon and modifier, to the private Tag, which draws them as a rounded row. Default and error tags
 * read their colours from the current MaterialTheme colour scheme, so they follow theme changes.
 * Success and warning tags use the fixed colours declared at the top, which stay the same in every
 * theme.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * Fixed colour pairs for the success and warning tags; each container colour is drawn behind its
 * matching on-colour, so change them in pairs to keep text readable.
 */
private val successContainer = Color(0xFFD8F3DE)
private val onSuccessContainer = Color(0xFF0B5A26)
private val warningContainer = Color(0xFFFFEFC6)
private val onWarningContainer = Color(0xFF6B4A00)

@Composable
fun DefaultTag(text: String, modifier: Modifier = Modifier, @DrawableRes icon: Int? = null) =
    Tag(text, icon, MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.onSurfaceVariant, modifier)

@Composable
fun SuccessTag(text: String, modifier: Modifier = Modifier, @DrawableRes icon: Int? = null) =
    Tag(text, icon, successContainer, onSuccessContainer, modifier)

@Composable
fun WarningTag(text: String, modifier: Modifier = Modifier, @DrawableRes icon: Int? = null) =
    Tag(text, icon, warningContainer, onWarningContainer, modifier)

@Composable
fun ErrorTag(text: String, modifier: Modifier = Modifier, @DrawableRes icon: Int? = null) =
    Tag(text, icon, MaterialTheme.colorScheme.errorContainer, MaterialTheme.colorScheme.onErrorContainer, modifier)

/**
 * A small rounded label with an optional leading icon, both drawn in [contentColor].
 */
@Composable
private fun Tag(text: String, @DrawableRes icon: Int?, containerColor: Color, contentColor: Color, modifier: Modifier) {
    // The caller's modifier comes first, so its size or outer padding applies outside the coloured
    // shape. Background is set before padding, so the fill covers the 8 dp by 2 dp inner padding,
    // with corners of Paddings.small (4 dp). spacedBy adds the 4 dp gap only between children, so
    // there is none when there is no icon.
    Row(
        modifier = modifier
            .background(containerColor, RoundedCornerShape(Paddings.small))
            .padding(horizontal = Paddings.m, vertical = Paddings.xs),
        horizontalArrangement = Arrangement.spacedBy(Paddings.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is tinted like the text and has a null content description, so accessibility
        // services read only the text. Its 16 dp size does not depend on the text style.
        icon?.let { Icon(painterResource(it), contentDescription = null, tint = contentColor, modifier = Modifier.size(16.dp)) }
        Text(text = text, color = contentColor, style = MaterialTheme.typography.labelMedium)
    }
}
