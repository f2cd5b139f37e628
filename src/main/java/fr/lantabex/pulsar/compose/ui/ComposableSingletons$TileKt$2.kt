/*
 * Singleton whose composable content only calls TextExample, exactly like the first and third tile
 * content classes.
 */
package fr.lantabex.pulsar.compose.ui

internal class `ComposableSingletons$TileKt$2` private constructor() {

    companion object {
        val instance = `ComposableSingletons$TileKt$2`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        TextExample()
    }

}
