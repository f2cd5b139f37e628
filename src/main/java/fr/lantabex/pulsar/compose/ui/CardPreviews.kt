/*
 * Exposes a composable lambda that draws the three CardNeo styles (Dash, Solid, Discrete) stacked
 * from the top-left of a Column. Each card gets the same full-width modifier with medium padding
 * and the same label, so the only visible difference between them is the style.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.utils.Paddings

object CardPreviews {

    /**
     * Holding the composable in a val lets it be passed around as a value, while the function that
     * does the drawing stays private.
     */
    val cardPreviewLambda: @Composable () -> Unit = { composeCardVariants() }

    @Composable
    private fun composeCardVariants() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CardNeo(
                style = CardNeoStyle.Dash,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.medium)
            ) {
                // The "\n" splits the label over two lines, so each card shows some height from
                // its content.
                Text(text = "CardNeo \n default")
            }
            CardNeo(
                style = CardNeoStyle.Solid,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.medium)
            ) {
                Text(text = "CardNeo \n default")
            }
            CardNeo(
                style = CardNeoStyle.Discrete,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Paddings.medium)
            ) {
                Text(text = "CardNeo \n default")
            }
        }
    }
}
