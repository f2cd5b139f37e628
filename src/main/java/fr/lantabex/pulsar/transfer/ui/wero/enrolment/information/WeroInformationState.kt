/*
 * MVI screen states for Wero information, one per enrolment situation, each a payload-free
 * singleton.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface WeroInformationState : State {
    object WeroAlreadyEnroled : WeroInformationState
    object PassiveEnrolment : WeroInformationState
    object ActiveEnrolment : WeroInformationState
}
