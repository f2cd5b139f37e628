package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.adapter.WeroOppositionRightRow
import kotlinx.coroutines.rx3.await

class WeroOppositionRightViewModel(
    dispatcherProvider: DispatcherProvider,
    private val weroUseCase: WeroUseCase,
    private val tagManager: TagManager,
) : BaseViewModel<WeroOppositionRightEffect, State>(
    dispatcherProvider = dispatcherProvider,
    initialState = Empty
) {

    /**
     * Tracks the page load on every call, then emits the fixed rows; list order is display order.
     */
    fun initModels() {
        launchIntent {
            tagManager.trackEvent("virements_application_Pageload_virements_wero_enrolementdroitopposition")
            emitState(
                state = WeroOppositionRightState.Content(
                    models = listOf(
                        WeroOppositionRightRow.Title(
                            data = stringFactoryOf(R.string.wero_opposition_right_title)
                        ),
                        WeroOppositionRightRow.TermsSection(
                            data = stringFactoryOf(R.string.wero_opposition_right_terms_first)
                        ),
                        WeroOppositionRightRow.InformationSection(
                            title = stringFactoryOf(R.string.wero_information_title),
                            data = stringFactoryOf(R.string.wero_opposition_right_information)
                        ),
                        WeroOppositionRightRow.TermsSection(
                            data = stringFactoryOf(R.string.wero_opposition_right_terms_second)
                        ),
                        WeroOppositionRightRow.TermsMentionSection(
                            data = stringFactoryOf(R.string.wero_opposition_right_mention)
                        ),
                    )
                )
            )
        }
    }

    fun onContinueButtonClicked() {
        launchIntent {
            // Emitted first, so the list is hidden and the loader shown while the request runs.
            emitState(WeroOppositionRightState.Loading)
            // If the request fails, await throws and neither the confirmation tracking nor the
            // success effect runs.
            weroUseCase.deleteContact(true).await()
            tagManager.trackEvent("virements_application_Pageload_virements_wero_enrolementdroitoppositionconfirmation")
            emitEffect(WeroOppositionRightEffect.OnDeactivationSuccess)
        }
    }
}
