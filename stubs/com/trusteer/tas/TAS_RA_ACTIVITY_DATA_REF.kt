/*
 * Stand-in for the Trusteer TAS risk SDK, which can't be had here: the handle of the data prepared
 * for one activity report (its session and values).
 */
package com.trusteer.tas

class TAS_RA_ACTIVITY_DATA_REF internal constructor(val sessionId: String, val values: Map<String, String>)
