/*
 * Promotion feature switches as ConfigurationKey entries, each exposing its slash-separated
 * parameter path through getParamKey, grouped under AutoPromo or Account.
 */
package fr.lantabex.pulsar.promo.configuration

import fr.lantabex.pulsar.sdk.configuration.ConfigurationKey

enum class PromoFeatures(private val paramKey: String?) : ConfigurationKey {
    PROMO_FEATURE_NATIVE_AD("AutoPromo/NativeAd"),
    PROMO_FEATURE_NEWS_ONBOARDING("AutoPromo/NewsOnboarding"),
    CHANGELOG("Account/Changelog"),
    CHANGELOG_CLASSIC("Account/ChangelogClassic"),
    DISPLAY_TUTO_CHANGELOG("Account/TutoChangelog"),
    PROMO_FEATURE_CLIENT("Account/EvenementClient"),
    PROMO_FEATURE_CONTRACT("Account/EvenementContrat"),
    PROMO_FEATURE_TRANSACTION("Account/EvenementTransaction");

    /**
     * Typed nullable, yet every entry here supplies a non-null path.
     */
    override fun getParamKey(): String? = paramKey
}
