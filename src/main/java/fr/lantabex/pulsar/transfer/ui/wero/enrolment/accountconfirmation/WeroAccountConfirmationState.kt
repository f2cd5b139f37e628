/*
 * MVI state for account confirmation. Its one case, ShowContent, carries the proxy string and its
 * contact mean type.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.accountconfirmation

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.transfer.domain.usecase.ContactMeanType

internal sealed interface WeroAccountConfirmationState : State {
    data class ShowContent(
        val proxy: String,
        val contactMeanType: ContactMeanType
    ) : WeroAccountConfirmationState
}
