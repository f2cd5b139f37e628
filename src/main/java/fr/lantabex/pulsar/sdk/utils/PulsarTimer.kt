package fr.lantabex.pulsar.sdk.utils

import java.util.concurrent.ConcurrentHashMap

/**
 * Implementation of the timer for the SDK. Timers can be started, stopped or cleared in a consistent way.
 */
public class PulsarTimer {

    /**
     * Timers of the PulsarTimer, by key.
     */
    internal val timers = ConcurrentHashMap<String, Timer>()

    /**
     * @param timer the current state of the timer in order to compute the elapsed time.
     */
    internal fun elapsed(timer: Timer): Long = (System.currentTimeMillis() - timer.start) + (timer.duration ?: 0)

    /**
     * Small utility to get the linked timer and run a block on this timer if not null.
     */
    private fun applyToTimer(key: String, block: Timer.() -> Long?): Long? {
        return timers[key]?.block()
    }

    /**
     * Clears the timers registered with the corresponding ids.
     *
     * @param key list of keys to clear
     */
    public fun clear(vararg key: String): Unit = key.forEach { timers.remove(it) }

    /**
     * Retrieves the duration of the specified timer.
     *
     * @param key id of the targeted timer.
     * @return the duration of the timer if the timer is stopped and exists null if the timer is running or does not exists.
     */
    public fun duration(key: String): Long? = applyToTimer(key) {
        when (status) {
            Status.STOPPED -> duration
            else -> null
        }
    }

    /**
     * Starts a new timer or restarts an existent one.
     *
     * @param key id of the targeted timer.
     */
    public fun start(key: String) {
        timers[key] = Timer()
    }

    /**
     * Stops the specified timer.
     *
     * @param key id of the targeted timer.
     * @return the duration of the stopped timer, or null if it was already stopped or does not exist.
     */
    public fun stop(key: String): Long? = applyToTimer(key) {
        if (timers[key]?.status != Status.STOPPED) {
            timers[key] = copy(duration = elapsed(this), status = Status.STOPPED)
            timers[key]?.duration
        } else {
            null
        }
    }

    /**
     * Timer status.
     */
    public enum class Status {
        STARTED,
        PAUSED,
        RESUMED,
        STOPPED
    }

    /**
     * Data class holding every information about the owned timers.
     *
     * @property start the timestamp of the creation of the timer.
     * @property duration the time elapsed between the start of the timer and its stop.
     * @property status the discrete status of a timer depending on the current stated of the timer.
     */
    internal data class Timer(
        val start: Long = System.currentTimeMillis(),
        val duration: Long? = null,
        val status: Status = Status.STARTED,
    )
}
