/*
 * Lists the one-shot events the details view model sends to its activity, which shows a dialog for
 * OnDateClicked.
 */
package fr.lantabex.pulsar.cards.ui.outstandingamounts.details

import fr.lantabex.pulsar.sdk.ui.mvi.Effect

internal sealed interface CardOutstandingAmountsDetailsEffect : Effect {

    data object OnShareClicked : CardOutstandingAmountsDetailsEffect

    data object OnDateClicked : CardOutstandingAmountsDetailsEffect
}
