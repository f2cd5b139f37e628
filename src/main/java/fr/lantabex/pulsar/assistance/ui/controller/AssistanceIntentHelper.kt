/*
 * Builds explicit intents for the assistance main screen and the discussion screen, storing the
 * anchor id under the same extra key in both.
 */
package fr.lantabex.pulsar.assistance.ui.controller

import android.content.Context
import android.content.Intent
import fr.lantabex.pulsar.assistance.ui.discussion.DiscussionActivity
import fr.lantabex.pulsar.assistance.ui.main.AssistanceMainActivity

fun buildAssistanceMainIntent(context: Context, anchorId: String): Intent {
    return Intent(context, AssistanceMainActivity::class.java).putExtra(
        "EXTRA_ANCHOR_ASSISTANCE",
        anchorId
    )
}

fun buildDiscussionIntent(
    context: Context,
    message: String,
    anchorId: String,
): Intent {
    // The discussion intent also carries the opening chat message, so the discussion screen gets
    // both values in one intent.
    return Intent(context, DiscussionActivity::class.java)
        .putExtra("EXTRA_CHAT_FIRST_MESSAGE", message)
        .putExtra("EXTRA_ANCHOR_ASSISTANCE", anchorId)
}
