/*
 * One-off effects for the contacts screen: a title as an Int, a display name for the ask-for-money
 * label, a contact-selected signal, and mail being turned on or off.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.contacts

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

internal sealed interface WeroContactsEffect : Effect {

    @JvmInline
    value class OnAskForMoneyTitle(val title: Int) : WeroContactsEffect

    @JvmInline
    value class GetWeroAskForMoneyLabel(val displayName: String) : WeroContactsEffect

    data object OnContactSelected : WeroContactsEffect

    data object OnMailEnabled : WeroContactsEffect
    data object OnMailDisabled : WeroContactsEffect
}
