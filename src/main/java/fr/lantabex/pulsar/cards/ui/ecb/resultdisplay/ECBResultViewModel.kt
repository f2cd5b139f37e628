package fr.lantabex.pulsar.cards.ui.ecb.resultdisplay

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.toStringFactory

internal class ECBResultViewModel(
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    /**
     * Builds the whole screen from the enum's resources in one reduce. Optional resources stay
     * null rather than empty factories, so the activity can hide those views.
     */
    fun init(resultType: ECBResultEnum) {
        execute {
            emitState(
                ECBResultState.DisplaySuccess(
                    screenTitle = resultType.screenTitleRes.toStringFactory(),
                    icon = resultType.iconRes,
                    title = resultType.titleRes.toStringFactory(),
                    description = resultType.descriptionRes?.toStringFactory(),
                    primaryButton = resultType.primaryButtonRes.toStringFactory(),
                    primaryNavigationKey = resultType.primaryNavigationKey,
                    secondaryButton = resultType.secondaryButtonRes?.toStringFactory()
                )
            )
        }
    }
}
