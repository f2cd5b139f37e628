/*
 * Models the screen's single content state: the reason entries, whether confirm is enabled, and
 * whether a toaster shows.
 */
package fr.lantabex.pulsar.directdebit.ui.main.contestreason

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface DirectDebitContestReasonState : State {

    data class ShowContent(
        val entries: List<ContestReasonEntry>,
        val shouldEnableConfirmButton: Boolean,
        val showToaster: Boolean
    ) : DirectDebitContestReasonState
}
