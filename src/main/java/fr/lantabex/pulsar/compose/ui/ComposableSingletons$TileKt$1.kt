/*
 * Singleton whose composable content only calls TextExample, exactly like the second and third
 * tile content classes.
 */
package fr.lantabex.pulsar.compose.ui

internal class `ComposableSingletons$TileKt$1` private constructor() {

    companion object {
        val instance = `ComposableSingletons$TileKt$1`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        TextExample()
    }

}
