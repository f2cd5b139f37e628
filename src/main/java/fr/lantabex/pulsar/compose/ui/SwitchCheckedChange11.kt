/*
 * Holds a shared checked-change callback that ignores its Boolean and does nothing.
 */
package fr.lantabex.pulsar.compose.ui

internal object SwitchCheckedChange11 {
    val onCheckedChange: (Boolean) -> Unit = { checked: Boolean -> Unit }
}
