/*
 * Wraps the static Instrumentation agent in an injectable class. initAgent builds the agent
 * configuration from the given key, collector URL and options, then starts it. The remaining
 * methods forward user data, session frames, errors, named timers and flushes straight to the
 * agent. Each network request is filtered through shouldTrackRequest, which checks the caller's
 * isDataEnabled lambda and the exclude patterns.
 */
package fr.lantabex.pulsar.appcommon.utils.analytics.performance

import android.content.Context
import com.appdynamics.eumagent.runtime.AgentConfiguration
import com.appdynamics.eumagent.runtime.HttpRequestTracker
import com.appdynamics.eumagent.runtime.Instrumentation
import com.appdynamics.eumagent.runtime.SessionFrame

class AppDynamicsWrapper(
    private val context: Context
) {
    fun initAgent(
        enableChecked: Boolean,
        logEnabled: Boolean,
        appKey: String,
        collectorUrl: String,
        excludeUrlPattern: Set<String>,
        isDataEnabled: () -> Boolean,
        resetSession: () -> Unit
    ) {
        // Screenshots and the JavaScript agent's ajax and injection options are switched off
        // whatever the arguments are, and the crash callback hands control back to the caller's
        // resetSession.
        val config = AgentConfiguration.builder()
            .withContext(context)
            .withAppKey(appKey)
            .withCollectorURL(collectorUrl)
            .withCompileTimeInstrumentationCheck(enableChecked)
            .withLoggingEnabled(logEnabled)
            .withScreenshotsEnabled(false)
            .withJSAgentAjaxEnabled(false)
            .withJSAgentInjectionEnabled(false)
            .withLoggingLevel(if (logEnabled) 1 else 4)
            .withExcludedUrlPatterns(excludeUrlPattern)
            .withNetworkRequestCallback { shouldTrackRequest(isDataEnabled, excludeUrlPattern, it) }
            .withCrashCallback { resetSession.invoke() }
            .build()
        Instrumentation.start(config)
    }

    fun setMetaData(key: String, value: String?) {
        Instrumentation.setUserData(key, value)
    }

    fun startSession(sessionName: String): SessionFrame =
        Instrumentation.startSessionFrame(sessionName)

    fun reportError(t: Throwable, priority: Int) {
        Instrumentation.reportError(t, priority)
    }

    fun startTimer(name: String) {
        Instrumentation.startTimer(name)
    }

    fun stopTimer(name: String) {
        Instrumentation.stopTimer(name)
    }

    fun flush() {
        Instrumentation.flush()
    }

    /**
     * A request is tracked only while isDataEnabled returns true and no exclude pattern, compiled
     * as a regex, matches anywhere in its URL; an empty set excludes nothing.
     */
    private fun shouldTrackRequest(
        isDataEnabled: () -> Boolean,
        excludeUrlPattern: Set<String>,
        tracker: HttpRequestTracker
    ): Boolean =
        isDataEnabled.invoke() && excludeUrlPattern.none { it.toRegex().containsMatchIn(tracker.url.toString()) }

}
