/*
 * Shared base for promo delegates, generic over entity, feature and promo types, holding the
 * current entity list.
 */
package fr.lantabex.pulsar.promo.domain.usecase

import fr.lantabex.pulsar.promo.domain.model.PromoEntity
import fr.lantabex.pulsar.promo.ui.model.Promo
import io.reactivex.rxjava3.core.Completable

/**
 * Artefacts récurrents entre différents delegates pour fonctionner.
 */
internal abstract class PromoDelegate<Entity : PromoEntity, Feature : PromoFeature, Type : Promo> {
    private var items: List<Entity> = emptyList()
    protected fun setItems(newItems: List<Entity>) {
        items = newItems
    }
    /**
     * Deferred: the list is cleared only when the returned Completable is subscribed.
     */
    open fun reset(): Completable = Completable.fromAction {
        items = emptyList()
    }
}
