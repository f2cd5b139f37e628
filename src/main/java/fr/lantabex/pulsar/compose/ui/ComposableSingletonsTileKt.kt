/*
 * Defines shared composable lambdas for tile content and a column that previews three tiles. The
 * first three lambdas each call content() on the instance of a matching singleton. The fourth
 * stacks three TileNeo calls in a Column with the same padding, varying only the card container
 * color.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fr.lantabex.pulsar.compose.theme.tileContainerColor
import fr.lantabex.pulsar.compose.utils.Paddings

/**
 * Holds tile content lambdas as shared vals, so each TileNeo call below gets the same lambda
 * instance every time it runs.
 */
public object ComposableSingletonsTileKt {
    public val tileLambda1: @Composable () -> Unit = { `ComposableSingletons$TileKt$1`.instance.content() }

    public val tileLambda2: @Composable () -> Unit = { `ComposableSingletons$TileKt$2`.instance.content() }

    public val `tileLambda-3`: @Composable () -> Unit = { `ComposableSingletons$TileKt$3`.instance.content() }

    /**
     * One padding modifier is built for each run and shared by all three tiles, so they keep the
     * same spacing.
     */
    public val `tileLambda-4`: @Composable () -> Unit = {
        val padding = Modifier.padding(Paddings.regular)
        Column {
            // No colors argument is passed, so this tile uses TileNeo's default colors, unlike the
            // two below.
            TileNeo(
                    modifier = padding,
                    content = ComposableSingletonsTileKt.tileLambda1
            )

            TileNeo(
                    modifier = padding,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primary),
                    content = ComposableSingletonsTileKt.tileLambda2
            )

            TileNeo(
                    modifier = padding,
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.tileContainerColor()),
                    content = ComposableSingletonsTileKt.`tileLambda-3`
            )
        }
    }
}
