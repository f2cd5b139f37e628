/*
 * Sealed state for the reception activation screen: Loading, or Content holding the account rows
 * to present.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.receptionactivation

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter.WeroAccountSelectionRow

sealed interface WeroReceptionActivationState: State {

    object Loading: WeroReceptionActivationState

    /**
     * oldAccount may be null, while newAccount must always be given.
     */
    data class Content(
        val oldAccount: WeroAccountSelectionRow.Account?,
        val newAccount: WeroAccountSelectionRow.Account
    ): WeroReceptionActivationState

}
