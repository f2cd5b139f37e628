/*
 * String callback whose single shared instance discards every edit and returns Unit; it serves as
 * the text field's change handler.
 */
package fr.lantabex.pulsar.compose.ui

internal class `ComposableSingletons$TextFieldKt$1$1$1` : Function1<String, Unit> {

    companion object {
        val instance = `ComposableSingletons$TextFieldKt$1$1$1`()
    }

    override fun invoke(value: String) = onValueChange(value)

    fun onValueChange(it: String) = Unit

}
