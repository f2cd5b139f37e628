/*
 * Declares what each analytics sink implements: setup, message and exception logging, session
 * frame changes, keyed timers, device, terminal, user and authentication identity, then flush and
 * reset.
 */
package fr.lantabex.pulsar.sdk.utils.analytics.performance

import fr.lantabex.pulsar.sdk.ui.SessionFrameName

/**
 * A sink of logs, session frames and performance timers.
 */
interface AnalyticsProvider {
    /**
     * isDataEnabled is passed as a function rather than a value, so its answer can change after
     * initialize.
     */
    fun initialize(enableChecked: Boolean, logEnabled: Boolean, isDataEnabled: () -> Boolean)
    fun logMessage(modeDebug: Boolean, priority: Int, tag: String?, message: String)
    fun logException(priority: Int, tag: String?, throwable: Throwable, message: String)
    fun onSessionFrameChanged(sessionFrame: SessionFrameName)
    fun startTimer(timerKey: String)
    fun stopTimer(timerKey: String)
    fun setDevice(device: String?)
    fun setTerminalId(terminalId: String?)
    fun setUserId(userId: String?)
    fun setAuthInfrastructure(authInfrastructure: String)
    fun flush()
    fun reset()
}
