/*
 * Builds profile intents through the activity's createContactIntent extension, using the stored
 * configuration. The plain variant is the with-home variant with showHome set to false.
 */
package fr.lantabex.pulsar.appcommon.ui.controller

import android.app.Activity
import android.content.Intent
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.navigation.ProfileNavigationProvider
import fr.lantabex.pulsar.sdk.ui.controller.navigation.createContactIntent

class PulsarProfileNavigationProvider(
    private val configuration: PulsarConfiguration,
) : ProfileNavigationProvider {

    override fun createProfileIntent(activity: Activity, operationTitle: String, threeDS: Boolean, keyringId: String, authenticated: Boolean): Intent {
        // Fixes showHome to false and keeps the other arguments, so both entry points share one
        // code path.
        return createProfileIntentWithHome(activity, false, operationTitle, threeDS, keyringId, authenticated)
    }

    override fun createProfileIntentWithHome(
        activity: Activity,
        showHome: Boolean,
        operationTitle: String,
        threeDS: Boolean,
        keyringId: String,
        authenticated: Boolean
    ): Intent {
        // The configuration comes from construction, not from the caller.
        return activity.createContactIntent(configuration, showHome, operationTitle, threeDS, keyringId, authenticated)
    }
}
