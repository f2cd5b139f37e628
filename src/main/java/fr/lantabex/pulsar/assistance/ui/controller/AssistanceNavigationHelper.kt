/*
 * Activity extensions that build an intent with the intent helpers, using the activity as context,
 * and pass it to launchActivity together with the caller's result launcher.
 */
package fr.lantabex.pulsar.assistance.ui.controller

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import fr.lantabex.pulsar.sdk.utils.extension.android.launchActivity

internal fun Activity.startAssistanceMain(
    anchorId: String,
    launcher: ActivityResultLauncher<Intent>,
) {
    val assistanceMainIntent = buildAssistanceMainIntent(
        context = this,
        anchorId = anchorId
    )

    // Passes 0 as the flags argument.
    launchActivity(assistanceMainIntent, launcher, 0, null)
}

internal fun Activity.startDiscussion(
    message: String,
    anchorId: String,
    launcher: ActivityResultLauncher<Intent>,
) {
    val discussionIntent = buildDiscussionIntent(
        context = this,
        message = message,
        anchorId = anchorId
    )

    // Passes FLAG_ACTIVITY_CLEAR_TOP as the flags argument, where the main-screen call passes 0.
    launchActivity(discussionIntent, launcher, Intent.FLAG_ACTIVITY_CLEAR_TOP, null)
}
