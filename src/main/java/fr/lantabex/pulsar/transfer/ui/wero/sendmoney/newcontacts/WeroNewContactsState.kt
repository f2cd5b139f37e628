/*
 * States for the new-contacts screen: one holds the title for a contact type, and the other shows
 * the content along with whether the form may be validated.
 */
package fr.lantabex.pulsar.transfer.ui.wero.sendmoney.newcontacts

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface WeroNewContactsState : State {

    @JvmInline
    value class AddContactType(val title: StringFactory) : WeroNewContactsState

    @JvmInline
    value class ShowContent(val canValidateForm: Boolean) : WeroNewContactsState
}
