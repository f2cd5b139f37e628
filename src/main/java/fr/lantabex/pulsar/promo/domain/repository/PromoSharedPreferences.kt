/*
 * Stores promotion display and click counts under the keys display_<id> and click_<id>.
 */
package fr.lantabex.pulsar.promo.domain.repository

import android.content.SharedPreferences

/** The promotions' display and click counts, kept in [preferences]. */
class PromoSharedPreferences(private val preferences: SharedPreferences) : PromoPreferences(preferences) {

    override fun incrementPromoDisplayCount(id: Int, forcedValue: Int?) = increment("display_$id", forcedValue)

    override fun incrementPromoClickCount(id: Int, forcedValue: Int?) = increment("click_$id", forcedValue)

    private fun increment(key: String, forcedValue: Int?) {
        // A non-null forcedValue replaces the count; otherwise the stored count (0 if absent)
        // rises by one, e.g. from 2 to 3.
        preferences.edit().putInt(key, forcedValue ?: (preferences.getInt(key, 0) + 1)).apply()
    }
}
