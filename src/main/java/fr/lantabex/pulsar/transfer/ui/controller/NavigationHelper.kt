/*
 * Restarts an activity by finishing it and relaunching it with its own launch intent.
 */
package fr.lantabex.pulsar.transfer.ui.controller

import android.app.Activity

fun Activity.restartActivity() {
    val intent = intent
    finish()
    startActivity(intent)
}
