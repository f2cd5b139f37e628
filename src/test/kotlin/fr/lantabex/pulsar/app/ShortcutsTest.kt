package fr.lantabex.pulsar.app

import android.app.Activity
import androidx.core.content.pm.ShortcutManagerCompat
import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.app.ui.controller.ShortcutAuthenticationCallBack
import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.contact.ui.common.ContactBaseActivity
import fr.lantabex.pulsar.sdk.configuration.ModuleConfiguration
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.ui.controller.navigation.DeepLinkNavigationProvider
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.emptyStringFactory
import fr.lantabex.pulsar.settings.ui.eula.SettingsEulaActivity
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

@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {

    private val koin get() = GlobalContext.get()

    @After
    fun tearDown() = stopKoin()

    private fun configuration(ribIban: Boolean, card: Boolean) = PulsarConfiguration(
        listOf(
            ModuleConfiguration("screens", emptyStringFactory(), navigationRoutes = mapOf(
                NavigationKey.DOCS_MAIN to ContactBaseActivity::class.java,
                NavigationKey.TRANSFER_MAIN to SettingsEulaActivity::class.java,
            )),
            ModuleConfiguration("accounts", emptyStringFactory(), mapOf(AccountsFeatures.DISPLAY_RIB_IBAN to ribIban)),
            ModuleConfiguration("cards", emptyStringFactory(), mapOf(CardFeatures.CARD_FEATURE_FAST_DISPLAY_CARD to card)),
        ) + koin.getAll<ModuleConfiguration>().filter { it.name == "transfer" }
    )

    private fun login(configuration: PulsarConfiguration) =
        ShortcutAuthenticationCallBack(configuration, koin.get()).addShortcutsOnLogin().test().assertComplete()

    @Test
    fun `at login the shortcuts follow the flags and open their screens after authentication`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val configuration = configuration(ribIban = true, card = false)
        login(configuration)
        val shortcuts = ShortcutManagerCompat.getDynamicShortcuts(activity).sortedBy { it.id }
        assertEquals(listOf("rib_iban", "transfer_creation"), shortcuts.map { it.id })

        val opened = shortcuts.map { shortcut ->
            koin.get<DeepLinkNavigationProvider>().handleDeepLink(configuration, activity, shortcut.intent.dataString!!) { fail() }
            shadowOf(activity).nextStartedActivity.let { it.component?.className to it.dataString }
        }
        assertEquals(
            listOf(
                ContactBaseActivity::class.java.name to "pulsar://iban_shortcut",
                SettingsEulaActivity::class.java.name to "pulsar://transfer_shortcut",
            ),
            opened
        )
    }

    @Test
    fun `a flag turned off removes its shortcut at the next login`() {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        login(configuration(ribIban = true, card = false))
        login(configuration(ribIban = false, card = true))
        assertEquals(listOf("card", "transfer_creation"), ShortcutManagerCompat.getDynamicShortcuts(context).map { it.id }.sorted())
    }
}
