/*
 * The Wero settings screen has two states: Loading while the accounts are fetched, and Content
 * holding the enrolled accounts as list rows.
 */
package fr.lantabex.pulsar.transfer.ui.wero.settings.accountlist

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountselection.adapter.WeroAccountSelectionRow

sealed interface WeroConfigurationState : State {
    data object Loading : WeroConfigurationState

    /** The accounts enrolled in Wero. */
    data class Content(val accounts: List<WeroAccountSelectionRow.Account>) : WeroConfigurationState
}
