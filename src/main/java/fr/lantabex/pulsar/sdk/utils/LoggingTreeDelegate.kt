/*
 * Filters log calls by priority and sends each passing call to all the analytics providers, as an
 * exception when a Throwable is given and as a message otherwise.
 */
package fr.lantabex.pulsar.sdk.utils

import fr.lantabex.pulsar.sdk.utils.analytics.performance.AnalyticsProvider

/**
 * What [LoggingTreeProvider] logs, and where: the analytics providers, from [minPriority] on.
 */
open class LoggingTreeDelegate(
    private val providers: List<AnalyticsProvider>,
    private val minPriority: Int,
) {
    /**
     * With a minPriority of 4, a priority of 5 passes and 3 is dropped.
     */
    open fun isLoggable(priority: Int): Boolean = priority >= minPriority

    open fun log(modeDebug: Boolean, priority: Int, t: Throwable?, tag: String?, message: String, origin: String) =
        providers.forEach { provider ->
            if (t != null) provider.logException(priority, tag, t, message) else provider.logMessage(modeDebug, priority, tag, message)
        }
}
