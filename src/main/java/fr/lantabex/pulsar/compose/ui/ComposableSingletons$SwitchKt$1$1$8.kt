/*
 * Boolean callback whose single shared instance ignores every value and returns Unit, so a switch
 * can be given a handler that does nothing.
 */
package fr.lantabex.pulsar.compose.ui

internal class `ComposableSingletons$SwitchKt$1$1$8` : Function1<Boolean, Unit> {

    companion object {
        val instance = `ComposableSingletons$SwitchKt$1$1$8`()
    }

    override fun invoke(checked: Boolean) = onCheckedChange(checked)

    fun onCheckedChange(checked: Boolean) = Unit

}
