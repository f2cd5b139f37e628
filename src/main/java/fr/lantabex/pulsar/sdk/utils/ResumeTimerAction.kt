/*
 * Resumes only a paused timer, giving false otherwise; the start moves to now and the duration is
 * kept.
 */
package fr.lantabex.pulsar.sdk.utils

import fr.lantabex.pulsar.sdk.utils.PulsarTimer.Status

internal class ResumeTimerAction(
    private val key: String,
    private val owner: PulsarTimer,
) : (PulsarTimer.Timer) -> Boolean {
    override fun invoke(timer: PulsarTimer.Timer): Boolean {
        if (timer.status != Status.PAUSED) {
            return false
        }
        // Because the duration is kept, later elapsed calls add the paused total to the new
        // running time.
        owner.timers[key] = timer.copy(start = System.currentTimeMillis(), status = Status.RESUMED)
        return true
    }
}
