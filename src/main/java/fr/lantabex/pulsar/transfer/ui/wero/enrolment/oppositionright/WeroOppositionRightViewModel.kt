/*
 * Builds the screen's fixed rows and runs the deactivation. initModels logs a page-load event and
 * emits Content with five rows. onContinueButtonClicked emits Loading, awaits the use case's
 * contact deletion, logs a confirmation event and sends the success effect. Both run inside the
 * base class's execute, and the state stays Empty until initModels emits.
 */
package fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.enrolment.oppositionright.adapter.WeroOppositionRightRow
import kotlinx.coroutines.rx3.await

class WeroOppositionRightViewModel(
    dispatcherProvider: DispatcherProvider,
    private val weroUseCase: WeroUseCase,
    private val tagManager: TagManager,
) : BaseViewModel<WeroOppositionRightState, WeroOppositionRightEffect>(
    dispatcherProvider = dispatcherProvider,
    initialState = Empty
) {

    fun initModels() {
        execute {
            // Logged on every call, so each screen creation counts as one page load.
            tagManager.trackEvent("virements_application_Pageload_virements_wero_enrolementdroitopposition")
            // Row order is display order; the activity maps each row type to its adapter one for
            // one.
            emitState(
                newState = WeroOppositionRightState.Content(
                    models = listOf(
                        WeroOppositionRightRow.Title(
                            title = stringFactoryOf(R.string.wero_opposition_right_title)
                        ),
                        WeroOppositionRightRow.TermsSection(
                            text = stringFactoryOf(R.string.wero_opposition_right_terms_first)
                        ),
                        WeroOppositionRightRow.InformationSection(
                            title = stringFactoryOf(R.string.wero_information_title),
                            text = stringFactoryOf(R.string.wero_opposition_right_information)
                        ),
                        WeroOppositionRightRow.TermsSection(
                            text = stringFactoryOf(R.string.wero_opposition_right_terms_second)
                        ),
                        WeroOppositionRightRow.TermsMentionSection(
                            text = stringFactoryOf(R.string.wero_opposition_right_mention)
                        ),
                    )
                )
            )
        }
    }

    fun onContinueButtonClicked() {
        execute {
            // Loading makes the activity hide the list and show its loader.
            emitState(WeroOppositionRightState.Loading)
            // await suspends until the Rx source finishes; if it fails, the exception skips the
            // confirmation event and the success effect.
            weroUseCase.deleteContact(true).await()
            tagManager.trackEvent("virements_application_Pageload_virements_wero_enrolementdroitoppositionconfirmation")
            sendEffect(WeroOppositionRightEffect.OnDeactivationSuccess)
        }
    }
}
