package fr.lantabex.pulsar.accounts.ui.product.history.adapter

import fr.lantabex.pulsar.promo.ui.model.Promo

/**
 * Interface used to tag promo model for promo holder.
 */
interface PromoData {
    /**
     * Promo.
     */
    val promo: Promo.Contract

    /**
     * Promo is visible.
     */
    val isVisible: Boolean
}
