package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.app.Activity
import android.content.Intent

/**
 * Builds the intent of the app's login screen.
 */
interface LoginNavigationProvider {
    fun createLoginIntent(activity: Activity): Intent
}
