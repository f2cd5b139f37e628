/*
 * One-shot MVI effects with no payload, signalling success or enrolment with or without mail.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.information

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

internal sealed interface WeroInformationEffect : Effect {
    object ShowSuccess : WeroInformationEffect

    object WithMailEnrollment : WeroInformationEffect

    object WithoutMailEnrollment : WeroInformationEffect
}
