package fr.lantabex.pulsar.appcommon.ui.shorcuts

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import fr.lantabex.pulsar.sdk.ui.deeplink.DeepLink

/**
 * Adds or removes the app's launcher shortcuts. A shortcut opens the app on its deep link, which
 * the app follows once the user is authenticated.
 */
class ShortcutHelper(private val context: Context) {

    fun updateShortcut(shortcut: Shortcut, enabled: Boolean) {
        if (enabled) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("${DeepLink.SCHEME}://${shortcut.deepLink.key}"))
                .setPackage(context.packageName)
            val info = ShortcutInfoCompat.Builder(context, shortcut.id)
                .setShortLabel(context.getString(shortcut.labelRes))
                .setIntent(intent)
                .build()
            ShortcutManagerCompat.pushDynamicShortcut(context, info)
        } else {
            ShortcutManagerCompat.removeDynamicShortcuts(context, listOf(shortcut.id))
        }
    }
}
