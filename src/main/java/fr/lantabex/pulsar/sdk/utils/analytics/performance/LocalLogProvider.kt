/*
 * Writes timer starts and durations to the debug log through Timber, with PulsarTimer doing the
 * timing; setAuthInfrastructure stores a label that is appended to each logged key, and every
 * other AnalyticsProvider call does nothing.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.performance

import fr.lantabex.pulsar.sdk.ui.SessionFrameName
import fr.lantabex.pulsar.sdk.utils.PulsarTimer
import timber.log.Timber

class LocalLogProvider(
    private val pulsarTimer: PulsarTimer
) : AnalyticsProvider {

    /**
     * Read by format() on each timer log line, so a label set after a timer starts changes how
     * that timer's stop is logged.
     */
    private var authInfrastructure: String = ""

    override fun initialize(
        enableChecked: Boolean,
        logEnabled: Boolean,
        isDataEnabled: () -> Boolean
    ) {
        Timber.d("[Timer] Local logs initialization")
    }

    override fun logMessage(
        modeDebug: Boolean,
        priority: Int,
        tag: String?,
        message: String
    ) = Unit

    override fun logException(
        priority: Int,
        tag: String?,
        throwable: Throwable,
        message: String
    ) = Unit

    override fun onSessionFrameChanged(sessionFrame: SessionFrameName) = Unit

    override fun startTimer(timerKey: String) {
        pulsarTimer.start(timerKey)
        Timber.d("[Timer] Start ${timerKey.format()}")
    }

    override fun stopTimer(timerKey: String) {
        val timerDuration = pulsarTimer.stop(timerKey)
        // A null result from pulsarTimer.stop produces no log line at all.
        if (timerDuration != null) {
            Timber.d("[Timer Duration] \"${timerKey.format()}\" = $timerDuration")
        }
    }

    override fun setDevice(device: String?) = Unit

    override fun setTerminalId(terminalId: String?) = Unit

    override fun setUserId(userId: String?) = Unit

    override fun setAuthInfrastructure(authInfrastructure: String) {
        Timber.d("[Timer] Auth infrastructure = $authInfrastructure")
        this.authInfrastructure = authInfrastructure
    }

    /**
     * Example: key authent with label X is logged as authent(X).
     */
    private fun String.format() = "$this($authInfrastructure)"

    override fun flush() = Unit

    override fun reset() = Unit

    companion object
}
