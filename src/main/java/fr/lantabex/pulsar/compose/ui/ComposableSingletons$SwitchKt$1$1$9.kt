/*
 * Boolean callback whose single shared instance ignores every value and returns Unit, used as the
 * handler for one switch in the showcase.
 */
package fr.lantabex.pulsar.compose.ui

internal class `ComposableSingletons$SwitchKt$1$1$9` : Function1<Boolean, Unit> {

    companion object {
        val instance = `ComposableSingletons$SwitchKt$1$1$9`()
    }

    override fun invoke(checked: Boolean) = onCheckedChange(checked)

    fun onCheckedChange(checked: Boolean) = Unit

}
