/*
 * Holds a composable lambda, built once under a fixed key with tracking off, that draws the tag
 * showcase through the shared content instance. getContentLambda returns this same mutable field.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$TagKt` {
    @JvmField
    var contentLambda: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = 304848277,
        tracked = false,
        block = @Composable {
            `ComposableSingletons$TagKt$1`.instance.content()
        }
    )

    fun getContentLambda() = contentLambda
}
