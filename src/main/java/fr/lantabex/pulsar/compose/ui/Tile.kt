/*
 * Wraps caller content in a full-width Material card whose style follows the system theme, with an
 * optional colored bar on the leading edge. TileNeo builds a row holding the optional bar and the
 * content, then passes that row to InternalTileNeo. InternalTileNeo checks the system theme on
 * each composition and hands the row to one of two card builders. Both builders fill the available
 * width and apply the caller's CardColors. TilePreview renders a default tile holding sample text
 * inside PreviewContainer.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.theme.borderColor
import fr.lantabex.pulsar.compose.utils.Paddings
import fr.lantabex.pulsar.compose.utils.Sizes

// Dark theme draws an outlined card, light theme an elevated one.
@Composable
@Suppress("KDocMissingDocumentation")
private fun InternalTileNeo(
    modifier: Modifier = Modifier,
    colors: CardColors,
    content: @Composable () -> Unit,
) {
    // The caller's modifier goes on this Box rather than on the card, so size or padding settings
    // wrap whichever card variant is chosen.
    Box(modifier = modifier) {
        if (isSystemInDarkTheme()) {
            TileNeoContent(
                colors = colors,
                content = content
            )
        } else {
            TileNeoElevatedContent(
                colors = colors,
                content = content
            )
        }
    }
}

@Composable
internal fun TextExample(
) {
    // Fixed sample text, padded by Paddings.m, used as tile content in the preview.
    Text(
        modifier = Modifier.padding(Paddings.m),
        text = "Lorem ipsum dolor sit amet, consectetur adipiscing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua. Ut enim ad minim veniam, quis nostrud exercitation ullamco laboris nisi ut aliquip ex ea commodo consequat.",
    )
}

/**
 * The colors parameter styles the card, while color is read only by the indicator bar, so color
 * has no effect when withIndicator is false.
 */
@Composable
fun TileNeo(
    modifier: Modifier = Modifier,
    withIndicator: Boolean = false,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
    color: Color = MaterialTheme.colorScheme.primary,
    content: @Composable () -> Unit,
) {
    InternalTileNeo(
        modifier = modifier,
        colors = colors,
    ) {
        // IntrinsicSize.Min sizes the row to its content's minimum intrinsic height, which gives
        // the indicator's fillMaxHeight a bounded height to match. The row paints the scheme's
        // background color over the card's container color wherever the row covers it.
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Min)
                .background(
                    color = MaterialTheme.colorScheme.background,
                ),
        ) {
            // The indicator bar is drawn only when requested, as a strip Sizes.barThickness wide on the
            // leading edge, before the content.
            if (withIndicator) {
                Box(
                    modifier = Modifier
                        .background(
                            color = color,
                        )
                        .width(Sizes.barThickness)
                        .fillMaxHeight(),
                )
            }
            content()
        }
    }
}

@Composable
@Suppress("KDocMissingDocumentation")
private fun TileNeoContent(
    colors: CardColors,
    content: @Composable () -> Unit,
) {
    // The border color is derived from the current color scheme, so it changes along with the
    // theme.
    val color = borderColor(scheme = MaterialTheme.colorScheme)
    val stroke = BorderStroke(width = 1.dp, color = color)

    Card(
        shape = CardDefaults.shape,
        colors = colors,
        border = stroke,
        modifier = Modifier.fillMaxWidth(),
        content = { content() },
    )
}

@Composable
@Suppress("KDocMissingDocumentation")
private fun TileNeoElevatedContent(
    colors: CardColors,
    content: @Composable () -> Unit,
) {
    // Paddings.xs is reused here as the elevation value, and the elevated card is drawn only
    // outside dark theme.
    ElevatedCard(
        colors = colors,
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = Paddings.xs),
        modifier = Modifier.fillMaxWidth(),
        content = { content() },
    )
}

@Composable
fun TilePreview(
) {
    PreviewContainer {
        // With no arguments, the tile has no indicator and uses the scheme's surface as its
        // container color.
        TileNeo {
            TextExample()
        }
    }
}
