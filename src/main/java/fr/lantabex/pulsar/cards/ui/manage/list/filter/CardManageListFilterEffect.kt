/*
 * Declares the one event the filter view model emits, asking the screen to close and hand back the
 * carried filters.
 */
package fr.lantabex.pulsar.cards.ui.manage.list.filter

import fr.lantabex.pulsar.cards.domain.model.card.CardListFilters
import fr.lantabex.pulsar.sdk.ui.mvi.Effect
import kotlin.jvm.JvmInline

internal sealed interface CardManageListFilterEffect : Effect {

    @JvmInline
    value class OnCloseFiltersSelection(val filters: CardListFilters) :
            CardManageListFilterEffect
}
