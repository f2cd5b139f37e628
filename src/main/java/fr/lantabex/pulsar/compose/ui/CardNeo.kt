/*
 * Draws a card container whose look is picked from a style enum, then clips, decorates and pads a
 * column of caller content.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * Shared by the clip, the filled background and the thin border; the dashed outline repeats the
 * 8dp radius by hand, so both must change together.
 */
private val cardShape = RoundedCornerShape(8.dp)

/**
 * A card in one of three looks: [CardNeoStyle.Solid] filled, [CardNeoStyle.Dash] with a dashed
 * outline, [CardNeoStyle.Discrete] with a plain thin outline.
 */
@Composable
internal fun CardNeo(style: CardNeoStyle, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) {
    // Read here because MaterialTheme can only be read during composition, not inside the draw
    // lambda below.
    val outline = MaterialTheme.colorScheme.outline
    val look = when (style) {
        CardNeoStyle.Solid -> Modifier.background(MaterialTheme.colorScheme.surfaceVariant, cardShape)
        CardNeoStyle.Discrete -> Modifier.border(1.dp, MaterialTheme.colorScheme.outlineVariant, cardShape)
        CardNeoStyle.Dash -> Modifier.drawWithContent {
            // The content is drawn first so the dashed outline is painted on top of it. The dash
            // intervals of 8f on and 8f off are in pixels, not dp, so dash spacing varies with
            // screen density.
            drawContent()
            drawRoundRect(
                color = outline,
                cornerRadius = CornerRadius(8.dp.toPx()),
                style = Stroke(width = 1.dp.toPx(), pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 8f))),
            )
        }
    }
    // The clip comes before the look, so the background and content stay inside the rounded
    // corners; padding comes last, so it insets the content inside the border.
    Column(modifier = modifier.clip(cardShape).then(look).padding(Paddings.standard), content = content)
}
