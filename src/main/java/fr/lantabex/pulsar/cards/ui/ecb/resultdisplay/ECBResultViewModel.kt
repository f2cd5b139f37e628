/*
 * Turns an ECBResultEnum into a single DisplaySuccess state for the result activity. The base
 * class starts in Empty, which the activity's observer ignores, and init emits the filled state
 * inside execute. Every resource id from the enum is wrapped with stringFactoryOf, except the
 * icon, which passes through as an int, while a missing description or secondary button stays null
 * so the activity hides those views.
 */
package fr.lantabex.pulsar.cards.ui.ecb.resultdisplay

import fr.lantabex.pulsar.sdk.ui.mvi.BaseViewModel
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import fr.lantabex.pulsar.sdk.ui.mvi.DispatcherProvider
import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.mvi.Empty
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.stringFactoryOf

internal class ECBResultViewModel(
    dispatcherProvider: DispatcherProvider,
) : BaseViewModel<State, Effect>(dispatcherProvider, Empty) {

    fun init(resultType: ECBResultEnum) {
        execute {
            emitState(
                ECBResultState.DisplaySuccess(
                    screenTitle = stringFactoryOf(resultType.screenTitleRes),
                    icon = resultType.iconRes,
                    title = stringFactoryOf(resultType.titleRes),
                    description = resultType.descriptionRes?.let { stringFactoryOf(it) },
                    primaryButton = stringFactoryOf(resultType.primaryButtonRes),
                    primaryNavigationKey = resultType.primaryNavigationKey,
                    secondaryButton = resultType.secondaryButtonRes?.let { stringFactoryOf(it) }
                )
            )
        }
    }
}
