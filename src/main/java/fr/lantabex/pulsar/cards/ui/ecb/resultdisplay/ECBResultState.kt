/*
 * Holds the one state the ECB result screen renders: texts as StringFactory values that the
 * activity interprets, an icon resource, and a nullable description and secondary button whose
 * views are hidden when null.
 */
package fr.lantabex.pulsar.cards.ui.ecb.resultdisplay

import fr.lantabex.pulsar.sdk.ui.mvi.State
import fr.lantabex.pulsar.sdk.ui.navigation.NavigationKey
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.StringFactory

internal sealed interface ECBResultState : State {

    data class DisplaySuccess(
        val screenTitle: StringFactory,
        val icon: Int,
        val title: StringFactory,
        val description: StringFactory?,
        val primaryButton: StringFactory,
        val primaryNavigationKey: NavigationKey?,
        val secondaryButton: StringFactory?
    ) : ECBResultState
}
