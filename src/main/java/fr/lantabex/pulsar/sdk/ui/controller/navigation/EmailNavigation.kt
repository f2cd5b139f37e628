package fr.lantabex.pulsar.sdk.ui.controller.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl

/** Opens the user's mail app on a new message to [recipient] with [body]. */
fun Context.navigateToEmail(recipient: String, body: String) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        .putExtra(Intent.EXTRA_TEXT, body)
    if (intent.resolveActivity(packageManager) != null) startActivity(intent) else openUrl("mailto:$recipient")
}
