package fr.lantabex.pulsar.promo.utils

import fr.lantabex.pulsar.promo.ui.model.Promo

/** The promotions' values of the analytics tags. */
class PromoTagHelper {

    /** The promotions' tag names, in order. */
    fun getVignetteList(promos: List<Promo>): String = promos.joinToString(",") { it.tagName }

    /** The promotions' ids, in order. */
    fun getVignetteList3(promos: List<Promo>): String = promos.joinToString(",") { it.id.toString() }
}
