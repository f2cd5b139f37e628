/*
 * Contract for per-promo counters: subclasses implement display and click increments keyed by an
 * integer id, with an optional forcedValue defaulting to null.
 */
package fr.lantabex.pulsar.promo.domain.repository

import android.content.SharedPreferences

/**
 * Déclaration des préférences applicatives
 */
abstract class PromoPreferences(private val sharedPreferences: SharedPreferences) {
    abstract fun incrementPromoDisplayCount(id: Int, forcedValue: Int? = null)

    abstract fun incrementPromoClickCount(id: Int, forcedValue: Int? = null)
}
