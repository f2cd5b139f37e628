/*
 * Screen state for the account-added confirmation; only a Loading case is declared here.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.accountadded

import fr.lantabex.pulsar.sdk.ui.mvi.State

interface WeroAccountAddedConfirmationState: State {
    object Loading: WeroAccountAddedConfirmationState
}
