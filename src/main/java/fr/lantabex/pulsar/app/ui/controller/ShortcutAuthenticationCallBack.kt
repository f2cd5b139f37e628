/*
 * On login, syncs three app shortcuts with feature flags read from the accounts, transfers and
 * cards modules of the configuration. The work runs inside a Completable, so nothing changes until
 * a caller subscribes, and each subscription repeats all three updates.
 */
package fr.lantabex.pulsar.app.ui.controller

import fr.lantabex.pulsar.accountssdk.configuration.AccountsFeatures
import fr.lantabex.pulsar.accountssdk.configuration.findAccountsModule
import fr.lantabex.pulsar.appcommon.ui.shorcuts.Shortcut
import fr.lantabex.pulsar.appcommon.ui.shorcuts.ShortcutHelper
import fr.lantabex.pulsar.cards.configuration.CardFeatures
import fr.lantabex.pulsar.cards.configuration.findCardModule
import fr.lantabex.pulsar.sdk.authentication.datasource.callbacks.AuthenticationCallback
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.transfer.configuration.findTransferModule
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import io.reactivex.rxjava3.core.Completable

class ShortcutAuthenticationCallBack(
    private val configuration: PulsarConfiguration,
    private val shortcutHelper: ShortcutHelper,
) : AuthenticationCallback {

    /**
     * fromAction runs the block on subscription. If any module lookup or update throws, the
     * Completable ends with that error and the shortcuts after it are not updated.
     */
    override fun addShortcutsOnLogin(): Completable = Completable.fromAction {
        shortcutHelper.apply {
            // Each shortcut's enabled state mirrors exactly one flag, and no call depends on
            // another's result.
            updateShortcut(
                shortcut = Shortcut.RIB_IBAN,
                enabled = configuration.findAccountsModule().isFeatureEnabled(AccountsFeatures.DISPLAY_RIB_IBAN)
            )
            updateShortcut(
                shortcut = Shortcut.TRANSFER_CREATION,
                enabled = configuration.findTransferModule().isFeatureEnabled(TransfersFeatures.FAST_TRANSFER)
            )
            updateShortcut(
                shortcut = Shortcut.CARD,
                enabled = configuration.findCardModule().isFeatureEnabled(CardFeatures.CARD_FEATURE_FAST_DISPLAY_CARD)
            )
        }
    }
}
