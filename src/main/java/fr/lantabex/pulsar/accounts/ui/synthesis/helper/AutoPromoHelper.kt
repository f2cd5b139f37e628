package fr.lantabex.pulsar.accounts.ui.synthesis.helper

import fr.lantabex.pulsar.promo.domain.repository.PromoPreferences
import fr.lantabex.pulsar.promo.ui.model.Promo
import fr.lantabex.pulsar.promo.utils.PromoTagHelper
import fr.lantabex.pulsar.sdk.utils.analytics.TagManager

/** Counts the promotions' displays and clicks and tags them; a closed promotion is capped for good. */
class AutoPromoHelper(
    private val tagManager: TagManager,
    private val tagHelper: PromoTagHelper,
    private val preferences: PromoPreferences,
) {

    /** The tag parameters naming [promos]; none without promotions. */
    fun getPromoTagParams(promos: List<Promo>): List<Pair<String, String>> =
        if (promos.isEmpty()) {
            emptyList()
        } else {
            listOf("vignetteListe" to tagHelper.getVignetteList(promos), "vignetteListe3" to tagHelper.getVignetteList3(promos))
        }

    fun trackPromoDisplay(promo: Promo) = preferences.incrementPromoDisplayCount(promo.id)

    /** Tags the click on [promo] among the shown [promos]. */
    fun trackPromoClick(promo: Promo, promos: List<Promo>) {
        preferences.incrementPromoClickCount(promo.id)
        tagManager.trackEvent("autopromo_application_Clickevent_banniere", *getPromoTagParams(promos).toTypedArray())
    }

    fun closePromo(promo: Promo) = preferences.incrementPromoDisplayCount(promo.id, forcedValue = Int.MAX_VALUE)
}
