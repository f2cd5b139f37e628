/*
 * Keeps no screen state (Empty). Each activity callback becomes one use case call, followed by one
 * navigation effect, all run inside the base class's execute block.
 */
package fr.lantabex.pulsar.profile.ui.investor.overview

import fr.lantabex.pulsar.profilesdk.domain.usecase.ProfileSdkUseCase
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty

class InvestorProfileOverviewViewModel(
    dispatcherProvider: DispatcherProvider,
    private val useCase: ProfileSdkUseCase
) : BaseViewModel<Empty, InvestorProfileOverviewEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = Empty
) {

    fun onInvestorProfileButtonClicked() {
        execute {
            // The URL is fetched from the use case on every click and is never cached here.
            val url = useCase.getUpdateSurveysUrl()
            sendEffect(
                effect = InvestorProfileOverviewEffect.OpenUpdateSurveysWebView(
                    url = url
                )
            )
        }
    }

    fun onReturnSurvey() {
        execute {
            // Completion is reported before the effect is sent, so navigation happens only after
            // onSurveyCompleted returns.
            useCase.onSurveyCompleted()
            sendEffect(
                effect = InvestorProfileOverviewEffect.GoToInvestorProfileMain
            )
        }
    }

}
