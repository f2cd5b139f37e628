/*
 * Singleton () -> Unit whose invoke does nothing, usable as an empty callback.
 */
package fr.lantabex.pulsar.compose.ui

internal object NoOpRadioButtonClick10 :
    () -> Unit {
    override fun invoke() {

    }
}
