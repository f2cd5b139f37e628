/*
 * Holds a composable lambda, built once under a fixed key with tracking off, that draws the switch
 * showcase by calling the shared content instance. getContentLambda returns this same mutable
 * field.
 */
package fr.lantabex.pulsar.compose.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SwitchKt` {
    @JvmField
    var contentLambda: Function2<Composer, Int, Any?> = composableLambdaInstance(
        key = 1675373296,
        tracked = false,
        block = @Composable {
            `ComposableSingletons$SwitchKt$1`.instance.content()
        }
    )

    fun getContentLambda() = contentLambda
}
