/*
 * Singleton () -> Unit whose invoke does nothing, usable as an empty callback.
 */
package fr.lantabex.pulsar.compose.ui

internal object NoOpRadioButtonClick3 :
    () -> Unit {
    override fun invoke() {

    }
}
