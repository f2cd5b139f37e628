/*
 * Singleton whose composable content only calls TextExample, exactly like the first and second
 * tile content classes.
 */
package fr.lantabex.pulsar.compose.ui

internal class `ComposableSingletons$TileKt$3` private constructor() {

    companion object {
        val instance = `ComposableSingletons$TileKt$3`()
    }

    @androidx.compose.runtime.Composable
    fun content() {
        TextExample()
    }

}
