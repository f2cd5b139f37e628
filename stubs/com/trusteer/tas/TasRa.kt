/*
 * Stand-in for the Trusteer TAS risk SDK, which can't be had here: initialisation, sessions,
 * activity reports, the risk score and the version, answered from an in-memory store. Each call
 * returns the SDK's result code (0 success, -7 not initialised, -3 wrong arguments, -4 unknown
 * item). The score of a session is the store's base score plus what its reported activities weigh.
 */
package com.trusteer.tas

import android.content.Context
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object TasRa {

    const val VERSION = "stand-in 1.0"

    /** Score every session starts with. */
    @Volatile
    var baseScore = 0

    /** What each reported activity adds to its session's score, by activity code. */
    val activityWeights = ConcurrentHashMap<String, Int>()

    /** Activities reported, by session. */
    val reports = ConcurrentHashMap<String, MutableList<String>>()

    private var context: Context? = null
    private var configured = false
    private var lastSession: String? = null

    fun init(context: Context): Int {
        this.context = context.applicationContext
        return 0
    }

    fun configure(vendorId: String, clientId: String, clientKey: String, flags: Int): Int = when {
        context == null -> -7
        vendorId.isEmpty() || clientId.isEmpty() || clientKey.isEmpty() || flags < 0 -> -3
        else -> 0.also { configured = true }
    }

    /** Prepares the data of a new session for [bankSessionId]; [out] receives it. */
    fun prepareSession(bankSessionId: String, out: Array<TAS_RA_ACTIVITY_DATA_REF?>): Int {
        if (!configured) return -7
        if (bankSessionId.isEmpty()) return -3
        val sessionId = UUID.randomUUID().toString()
        reports[sessionId] = mutableListOf()
        out[0] = TAS_RA_ACTIVITY_DATA_REF(sessionId, mapOf("bankSessionId" to bankSessionId))
        return 0
    }

    fun reportActivity(sessionId: String, activity: String, data: TAS_RA_ACTIVITY_DATA_REF, timeoutSeconds: Int): Int {
        val session = reports[sessionId] ?: return -4
        if (data.sessionId != sessionId || timeoutSeconds <= 0) return -3
        session += activity
        lastSession = sessionId
        return 0
    }

    /** The score of the session last reported on; [out] receives it. */
    fun getRiskScore(out: IntArray): Int {
        val activities = lastSession?.let(reports::get) ?: return -4
        out[0] = baseScore + activities.sumOf { activityWeights[it] ?: 0 }
        return 0
    }

    fun endSession(sessionId: String): Int {
        if (reports.remove(sessionId) == null) return -4
        if (lastSession == sessionId) lastSession = null
        return 0
    }

    fun reset() {
        context = null
        configured = false
        lastSession = null
        reports.clear()
        activityWeights.clear()
        baseScore = 0
    }
}
