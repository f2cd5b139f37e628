/*
 * Removes the owner's timer under its key, ignoring the passed timer, and reports whether one
 * existed.
 */
package fr.lantabex.pulsar.sdk.utils

internal class ClearTimerAction(
    private val key: String,
    private val owner: PulsarTimer,
) : (PulsarTimer.Timer) -> Boolean {

    override fun invoke(timer: PulsarTimer.Timer): Boolean {
        return owner.timers.remove(key) != null
    }
}
