/*
 * Screen state: a loading placeholder until the assistance entry list is ready to show.
 */
package fr.lantabex.pulsar.assistance.ui.assistance

import fr.lantabex.pulsar.sdk.ui.mvi.State

internal sealed interface AssistanceState: State {
    @JvmInline
    value class ShowContent(val entries: List<AssistanceEntry>): AssistanceState
    data object  Loading: AssistanceState
}
