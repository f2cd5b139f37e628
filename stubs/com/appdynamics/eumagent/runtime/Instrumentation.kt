/*
 * Stand-in for the AppDynamics Android agent (com.appdynamics.eumagent.runtime), which Maven Central
 * doesn't serve: start with a configuration, user data, session frames, errors, custom timers,
 * tracked HTTP requests and flush, kept in an in-memory store. Events wait in [Instrumentation.events]
 * until a flush moves them to [Instrumentation.sent]; a request is tracked only when the
 * configuration's network callback accepts it. Crashes in [Instrumentation.pendingCrashes] are
 * reported to the crash callback at start.
 */
package com.appdynamics.eumagent.runtime

import android.content.Context
import java.net.URL

class AgentConfiguration private constructor(
    val appKey: String?,
    val collectorUrl: String?,
    val excludedUrlPatterns: Set<String>,
    val networkRequestCallback: NetworkRequestCallback?,
    val crashCallback: CrashReportCallback?,
) {
    class Builder internal constructor() {
        private var appKey: String? = null
        private var collectorUrl: String? = null
        private var excludedUrlPatterns: Set<String> = emptySet()
        private var networkRequestCallback: NetworkRequestCallback? = null
        private var crashCallback: CrashReportCallback? = null

        fun withContext(context: Context) = this
        fun withAppKey(appKey: String) = apply { this.appKey = appKey }
        fun withCollectorURL(url: String) = apply { collectorUrl = url }
        fun withCompileTimeInstrumentationCheck(check: Boolean) = this
        fun withLoggingEnabled(enabled: Boolean) = this
        fun withScreenshotsEnabled(enabled: Boolean) = this
        fun withJSAgentAjaxEnabled(enabled: Boolean) = this
        fun withJSAgentInjectionEnabled(enabled: Boolean) = this
        fun withLoggingLevel(level: Int) = this
        fun withExcludedUrlPatterns(patterns: Set<String>) = apply { excludedUrlPatterns = patterns }
        fun withNetworkRequestCallback(callback: NetworkRequestCallback) = apply { networkRequestCallback = callback }
        fun withCrashCallback(callback: CrashReportCallback) = apply { crashCallback = callback }
        fun build() = AgentConfiguration(appKey, collectorUrl, excludedUrlPatterns, networkRequestCallback, crashCallback)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

fun interface NetworkRequestCallback {
    fun onNetworkRequest(tracker: HttpRequestTracker): Boolean
}

fun interface CrashReportCallback {
    fun onCrashesReported(summaries: Collection<CrashReportSummary>)
}

class CrashReportSummary(val exceptionClass: String)

class SessionFrame(val name: String)

class HttpRequestTracker internal constructor(val url: URL) {
    /** The request is over: kept as an event unless the network callback rejects it. */
    fun reportDone() {
        val accepted = Instrumentation.config?.networkRequestCallback?.onNetworkRequest(this) ?: true
        if (accepted) Instrumentation.events += "request $url"
    }
}

object Instrumentation {
    var config: AgentConfiguration? = null
        private set
    val userData = mutableMapOf<String, String>()
    val events = mutableListOf<String>()
    val sent = mutableListOf<String>()
    val pendingCrashes = mutableListOf<CrashReportSummary>()
    private val timers = mutableMapOf<String, Long>()

    @JvmStatic
    fun start(configuration: AgentConfiguration) {
        config = configuration
        if (pendingCrashes.isNotEmpty()) configuration.crashCallback?.onCrashesReported(pendingCrashes.toList())
        pendingCrashes.clear()
    }

    /** A null value removes the key. */
    @JvmStatic
    fun setUserData(key: String, value: String?) {
        if (value == null) userData.remove(key) else userData[key] = value
    }

    @JvmStatic
    fun startSessionFrame(name: String): SessionFrame = SessionFrame(name).also { events += "frame $name" }

    @JvmStatic
    fun reportError(throwable: Throwable, severity: Int) {
        events += "error $severity $throwable"
    }

    @JvmStatic
    fun startTimer(name: String) {
        timers[name] = System.nanoTime()
    }

    /** A timer never started is ignored. */
    @JvmStatic
    fun stopTimer(name: String) {
        val start = timers.remove(name) ?: return
        events += "timer $name ${(System.nanoTime() - start) / 1_000_000} ms"
    }

    @JvmStatic
    fun beginHttpRequest(url: URL) = HttpRequestTracker(url)

    @JvmStatic
    fun flush() {
        sent += events
        events.clear()
    }
}
