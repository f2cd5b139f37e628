/*
 * Builds round badges: CircleBox fills a fixed-size disc and centres any content in it, CircleText
 * puts title-style text into that disc, and CircleLabel gives the plain label style with no disc
 * at all.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import fr.lantabex.pulsar.compose.utils.Sizes

/**
 * [text] centred in a disc of [containerColor].
 */
@Composable
fun CircleText(text: String, containerColor: Color, contentColor: Color, modifier: Modifier = Modifier) {
    CircleBox(containerColor, modifier) {
        Text(text = text, color = contentColor, style = MaterialTheme.typography.titleMedium)
    }
}

@Composable
fun CircleLabel(text: String, color: Color, modifier: Modifier = Modifier) {
    // No disc is drawn here; wrap it in CircleBox to get one.
    Text(text = text, modifier = modifier, color = color, style = MaterialTheme.typography.labelMedium)
}

@Composable
fun CircleBox(color: Color, modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // The disc is Sizes.boxSize unless the caller's modifier already fixes a size, since the outer
    // size constraint takes effect first; background after size paints exactly that area.
    Box(
        modifier = modifier
            .size(Sizes.boxSize)
            .background(color, CircleShape),
        contentAlignment = Alignment.Center,
        content = content,
    )
}
