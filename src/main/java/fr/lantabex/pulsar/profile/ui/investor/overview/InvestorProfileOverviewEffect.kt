/*
 * Holds one-shot navigation events sent by the overview view model and handled by the activity's
 * observeEffect block.
 */
package fr.lantabex.pulsar.profile.ui.investor.overview

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

sealed interface InvestorProfileOverviewEffect : Effect {
    data object GoToInvestorProfileMain : InvestorProfileOverviewEffect
    @JvmInline
    value class OpenUpdateSurveysWebView(val url: String) : InvestorProfileOverviewEffect
}
