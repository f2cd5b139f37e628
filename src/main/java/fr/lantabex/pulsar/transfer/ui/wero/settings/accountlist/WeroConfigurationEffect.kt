/*
 * Sealed set of one-off effects for the account list screen: a request to display account info, or
 * an update carrying an Int description.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist

import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import kotlin.jvm.JvmInline

sealed interface WeroConfigurationEffect: Effect {
    data object DisplayAccountInfo: WeroConfigurationEffect
    @JvmInline
    value class OnDisableDescriptionUpdate(val description: Int) : WeroConfigurationEffect
}
