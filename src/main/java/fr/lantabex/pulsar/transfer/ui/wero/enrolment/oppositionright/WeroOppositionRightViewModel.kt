package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory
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
            tagManager.trackPage("virements_application_Pageload_virements_wero_enrolementdroitopposition")
            emitState(
                state = WeroOppositionRightState.Content(
                    models = listOf(
                        WeroOppositionRightRow.Title(
                            data = R.string.wero_opposition_right_title.toStringFactory()
                        ),
                        WeroOppositionRightRow.TermsSection(
                            data = R.string.wero_opposition_right_terms_first.toStringFactory()
                        ),
                        WeroOppositionRightRow.InformationSection(
                            title = R.string.wero_information_title.toStringFactory(),
                            data = R.string.wero_opposition_right_information.toStringFactory()
                        ),
                        WeroOppositionRightRow.TermsSection(
                            data = R.string.wero_opposition_right_terms_second.toStringFactory()
                        ),
                        WeroOppositionRightRow.TermsMentionSection(
                            data = R.string.wero_opposition_right_mention.toStringFactory()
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
            tagManager.trackPage("virements_application_Pageload_virements_wero_enrolementdroitoppositionconfirmation")
            emitEffect(WeroOppositionRightEffect.OnDeactivationSuccess)
        }
    }
}
