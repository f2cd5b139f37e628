/*
 * Pauses a timer by saving its elapsed time as duration; a stopped or paused timer is left as is
 * and gives false.
 */
package fr.lantabex.pulsar.sdk.utils

import fr.lantabex.pulsar.sdk.utils.PulsarTimer.Status

internal class PauseTimerAction(
    private val key: String,
    private val owner: PulsarTimer,
) : (PulsarTimer.Timer) -> Boolean {

    override fun invoke(timer: PulsarTimer.Timer): Boolean {
        if (timer.status == Status.STOPPED || timer.status == Status.PAUSED) {
            return false
        }
        // With start 1000, prior duration 500 and now 3000, the stored duration is 2500.
        owner.timers[key] = timer.copy(duration = owner.elapsed(timer), status = Status.PAUSED)
        return true
    }
}
