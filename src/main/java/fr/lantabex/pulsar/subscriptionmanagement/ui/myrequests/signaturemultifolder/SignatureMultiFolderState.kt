/*
 * MVI state for the signature multi-folder screen: its one case carries the selected request and
 * the requests that can be chosen.
 */
package fr.lantabex.pulsar.subscriptionmanagement.ui.myrequests.signaturemultifolder

import fr.lantabex.pulsar.sdk.ui.mvi.State

sealed interface SignatureMultiFolderState : State {
    data class DisplaySignatureMultiFolders(
        val myRequestSelected: SignatureMultiFolderUIModel,
        val myRequestsAvailable: List<SignatureMultiFolderUIModel>
    ) : SignatureMultiFolderState
}
