/*
 * Builds the list of rows for the Wero main hub from feature flags and publishes it as one Content
 * state. start records a page-load event, works out which rows to show and then emits them.
 * refresh only clears the requests loaded by the use case. It does not rebuild or re-emit the
 * rows.
 */
package fr.lantabex.pulsar.transfer.ui.wero.mainhub

import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf
import fr.lantabex.pulsar.sdk.configuration.PulsarConfiguration
import fr.lantabex.pulsar.sdk.configuration.isFeatureEnabled
import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager
import fr.lantabex.pulsar.transfer.R
import fr.lantabex.pulsar.transfer.configuration.TransfersFeatures
import fr.lantabex.pulsar.transfer.domain.usecase.WeroUseCase
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.AnswerToRequest
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.AskForMoney
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.DisplayMyRequest
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.DisplayQrCode
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.SendMoney
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.SeparatorTitle
import fr.lantabex.pulsar.transfer.ui.wero.mainhub.adapter.WeroMainHubRow.WeroParameterButton

internal class WeroMainHubViewModel(
    dispatcherProvider: DispatcherProvider,
    private val configuration: PulsarConfiguration,
    private val weroUseCase: WeroUseCase,
    private val tagManager: TagManager
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    /**
     * The row list is left alone here, so the screen keeps whatever start last emitted.
     */
    fun refresh() {
        weroUseCase.clearLoadedRequests()
    }

    /**
     * The tracking event is sent on every call, so calling start twice records two page loads.
     */
    fun start() {
        tagManager.trackEvent("virements_application_Pageload_virements_wero_hub")
        // Read once and reused for four rows, so the ask-for-money card, its separator and its two
        // tiles appear or vanish together. For example, with both the QR and ask flags off, the
        // list is just SendMoney followed by the parameter button.
        val isAskForMoneyEnabled = configuration.isFeatureEnabled(TransfersFeatures.WERO_ASK_FOR_MONEY)

        // Disabled features produce null entries, which are filtered out
        val entries = listOfNotNull(
            if (configuration.isFeatureEnabled(TransfersFeatures.WERO_GENERATE_QR_CODE)) DisplayQrCode else null,

            SendMoney,
            if (isAskForMoneyEnabled) AskForMoney else null,

            if (isAskForMoneyEnabled) {
                // Placed between the card rows and the request tiles, so it only makes sense when
                // those tiles are present.
                SeparatorTitle(R.string.k7)
            } else null,

            if (isAskForMoneyEnabled) DisplayMyRequest else null,
            if (isAskForMoneyEnabled) AnswerToRequest else null,
            WeroParameterButton(stringFactoryOf(R.string.I8), R.drawable.q)
        )

        // The list is already built before this block, which only wraps the emission of the
        // finished Content state.
        execute {
            emitState(
                Content(
                    entries
                )
            )
        }
    }
}
