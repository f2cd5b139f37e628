/*
 * Checks what the login callback does to the launcher shortcuts. The card shortcut is set first,
 * so the callback must remove it and add the ones the configuration enables. Each remaining
 * shortcut's link then goes to the deep-link provider, which must start the matching screen with
 * the link as its data.
 */
package fr.lantabex.pulsar.app

import android.app.Activity
import androidx.core.content.pm.ShortcutManagerCompat
import fr.lantabex.pulsar.app.ui.controller.ShortcutAuthenticationCallBack
import fr.lantabex.pulsar.appcommon.ui.shorcuts.Shortcut
import fr.lantabex.pulsar.appcommon.ui.shorcuts.ShortcutHelper
import fr.lantabex.pulsar.documents.ui.main.DocumentsMainActivity
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.WeroMainHubActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** At each login the launcher shortcuts follow the app's configuration. */
@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {

    /**
     * Read through GlobalContext on each access, so it reaches the Koin of the current test's
     * application.
     */
    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `at login the shortcuts follow the flags and open their screens, the card one (no screen in the tree) is removed`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Setting the card shortcut first makes its removal observable after login.
        koin.get<ShortcutHelper>().updateShortcut(Shortcut.CARD, true)
        // single() fails if the app registers no shortcut callback or more than one among its
        // authentication callbacks.
        koin.getAll<AuthenticationCallback>().filterIsInstance<ShortcutAuthenticationCallBack>().single()
            .addShortcutsOnLogin().test().assertComplete()
        // Sorted by id, so the comparison does not depend on the order the shortcut manager
        // returns.
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity).sortedBy { it.id }
        assertEquals(listOf("rib_iban", "transfer_creation"), shortcuts.map { it.id })

        val opened = shortcuts.map { shortcut ->
            koin.get<DeepLinkNavigationProvider>().handleDeepLink(koin.get(), activity, shortcut.intent.dataString!!) { fail() }
            shadowOf(activity).nextStartedActivity.let { it.component?.className to it.dataString }
        }
        assertEquals(
            listOf(
                DocumentsMainActivity::class.java.name to "pulsar://iban_shortcut",
                WeroMainHubActivity::class.java.name to "pulsar://transfer_shortcut",
            ),
            opened
        )
    }
}
