/*
 * One-shot screen events: open the survey-update webview at a given URL, or close the modal.
 */
package fr.lantabex.pulsar.profile.ui.investor.main

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface InvestorProfileMainEffect : Effect {
    @JvmInline
    value class OpenUpdateSurveysWebview(val url: String) : InvestorProfileMainEffect

    data object CloseModal : InvestorProfileMainEffect
}
