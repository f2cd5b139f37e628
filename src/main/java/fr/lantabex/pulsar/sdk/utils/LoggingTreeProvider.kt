package fr.lantabex.pulsar.sdk.utils

import android.annotation.SuppressLint
import android.util.Log
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import timber.log.Timber

/**
 * Implementation of the [Timber.Tree] to provide logging by default and filter logging through the delegate.
 *
 * @property pulsarConfiguration a reference to the application configuration.
 * @property delegate a logging delegate.
 */
public open class LoggingTreeProvider(
    public val pulsarConfiguration: PulsarConfiguration,
    public val delegate: LoggingTreeDelegate,
) : Timber.Tree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean = delegate.isLoggable(priority)

    @SuppressLint("LogNotTimber")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (!isLoggable(tag, priority)) {
            return
        }

        if (priority >= Log.INFO) {
            delegate.log(false, priority, t, tag, message, LoggingTreeProvider::class.java.name)
        }

        when {
            priority == Log.ASSERT -> Log.wtf(tag, message)
            priority >= Log.WARN -> Log.println(priority, tag, message)
        }
    }
}
